/*
 * Sends a SOAP 1.1 doService call whose single requestXml argument is a JSON string built from the
 * caller's map plus a fixed header. It then takes the text out of the XML carried in the
 * response's return property. send runs requestSoap on a SoapTask, so the network call happens off
 * the main thread and the callback gets the text afterwards. One shared instance comes from
 * getInstance.
 */
package com.zalmeza.app.net;

import com.zalmeza.app.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public class SoapClient {
    private static SoapClient instance;

    public static SoapClient getInstance() {
        if (instance == null) {
            instance = new SoapClient();
        }
        return instance;
    }

    /**
     * Returns the text content of the root element's first child and ignores the later children.
     * For a reply like <r><a>x</a><b>y</b></r> this gives x. The bytes come from the platform
     * default charset.
     */
    private String extractResult(String response) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 返回内容来自网络，解析器支持时拒绝DOCTYPE声明
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 解析器不支持该特性
        }
        DocumentBuilder db = factory.newDocumentBuilder();
        Document doc = db.parse(new ByteArrayInputStream(response.getBytes()));
        return doc.getDocumentElement().getFirstChild().getTextContent();
    }

    /**
     * Returns null when the envelope has no response or the returned XML cannot be read. IO and
     * XML pull errors from the call itself propagate to the caller, and SoapTask catches them.
     */
    String requestSoap(Map params) throws IOException, XmlPullParserException {

        // 指定WebService的命名空间和调用的方法名
        SoapObject rpc = new SoapObject("http://soap.service.example", "doService");

        // 设置需传入的参数requestXml
        try {
            rpc.addProperty("requestXml", this.buildRequestJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = false;

        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE("https://m.service.example:21900/zhuce/services/SoapService");
        // 发送SOAP请求
        ht.call("https://m.service.example:21900/zhuce/", envelope);
        ht.debug = true;

        // 获取返回的数据
        String str = null;

        if (envelope.getResponse() != null) {
            // The return property is read as a primitive whose text is itself an XML document,
            // which extractResult parses.
            SoapPrimitive o = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty("return");

            // 获取返回的结果
            try {
                str = extractResult(o.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    /**
     * Builds {"REQUESTS":[{"REQ_MSG_HDR":header,"REQ_COMM_DATA":data}]}, where the map's entries
     * become the keys of data. With no stored login info, getUserInfo gives null and the lookup
     * throws. Putting null then drops OP_CODE from the header.
     */
    private String buildRequestJson(Map params) throws JSONException {
        JSONObject requestJson = new JSONObject();
        JSONArray requests = new JSONArray();
        JSONObject request = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            header.put("OP_CODE", MyApplication.getInstance().getUserInfo().getLoginAccount());
        } catch (Exception e) {
            header.put("OP_CODE", null);
        }
        header.put("OP_ROLE", "1");
        header.put("OP_SITE", "127.0.0.1");
        header.put("OP_WAY", "Android");
        header.put("USER_TICKET_INFO", "");
        JSONObject data = new JSONObject(params);
        request.put("REQ_MSG_HDR", header);
        request.put("REQ_COMM_DATA", data);
        requests.put(request);
        requestJson.put("REQUESTS", requests);
        return requestJson.toString();
    }

    /**
     * The map goes in as the single AsyncTask argument, and SoapTask passes it on to requestSoap.
     */
    public void send(Map params, SoapCallback callback) {
        new SoapTask(this,callback).execute(new Map[]{params});
    }
}
