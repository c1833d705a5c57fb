/*
 * Stand-in for ksoap2's SoapPrimitive, under the name the app calls (ksoap2 is not served).
 * The text of a SOAP element that has no child elements.
 */
package org.ksoap2.a;

public class i {
    private final String value;

    i(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
