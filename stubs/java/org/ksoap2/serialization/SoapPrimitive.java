/*
 * Stand-in for ksoap2's SoapPrimitive (ksoap2 is not served).
 * The text of a SOAP element that has no child elements.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    /**
     * The constructor takes only the text, while ksoap2's also takes a namespace and a name.
     */
    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
