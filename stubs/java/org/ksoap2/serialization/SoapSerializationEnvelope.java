/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (SOAP 1.1; ksoap2 is not served). Writes bodyOut as an RPC-style envelope and reads a reply into bodyIn.
 */
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
    /** SOAP 1.1, the version the app names. */
    public static final int VER11 = 110;
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The reply's first body element, once a call has run. */
    public Object bodyIn;
    /** The request. */
    public Object bodyOut;
    /** Whether the properties take the request's namespace. */
    public boolean dotNet;

    /** The envelope version the caller names; this stand-in writes SOAP 1.1 only. */
    public SoapSerializationEnvelope(int version) {
    }

    /** The first property of the reply, or null. */
    public Object getResponse() {
        return bodyIn instanceof SoapObject ? ((SoapObject) bodyIn).first() : null;
    }

    /** The request as a SOAP 1.1 envelope. */
    public String write() {
        SoapObject out = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV)
                .append("\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\">")
                .append("<v:Header /><v:Body><n0:").append(out.name).append(" xmlns:n0=\"").append(out.namespace).append("\">");
        for (int k = 0; k < out.names.size(); k++) {
            String tag = (dotNet ? "n0:" : "") + out.names.get(k);
            // Every value is written with the xsd string type, whatever its Java type; ksoap2
            // picks the type from the value, such as int for an Integer.
            xml.append('<').append(tag).append(" i:type=\"d:string\">")
                    .append(escape(String.valueOf(out.values.get(k)))).append("</").append(tag).append('>');
        }
        return xml.append("</n0:").append(out.name).append("></v:Body></v:Envelope>").toString();
    }

    /** Reads a reply envelope into bodyIn; a SOAP fault becomes an IOException. */
    public void read(byte[] reply) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element body = firstChild(root, "Body");
        Element response = body == null ? null : firstChild(body, null);
        if (response == null) {
            throw new IOException("SOAP reply without a body");
        }
        // ksoap2 keeps a fault in bodyIn as a SoapFault, which getResponse then throws. Here read
        // throws at once, so bodyIn keeps whatever it held before.
        if ("Fault".equals(response.getLocalName())) {
            throw new IOException(response.getTextContent());
        }
        bodyIn = toObject(response);
    }

    private static Object toObject(Element element) {
        if (firstChild(element, null) == null) {
            return new SoapPrimitive(element.getTextContent());
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), toObject((Element) child));
            }
        }
        return object;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
