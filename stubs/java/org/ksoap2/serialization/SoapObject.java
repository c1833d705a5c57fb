/*
 * Stand-in for ksoap2's SoapObject (ksoap2 is not served).
 * A named element in a SOAP body with its child properties, in order.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property. */
    public SoapObject addProperty(String propertyName, Object value) {
        names.add(propertyName);
        values.add(value);
        return this;
    }

    /** The property of that name; fails when there is none. */
    public Object getProperty(String propertyName) {
        int index = names.indexOf(propertyName);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + propertyName);
        }
        return values.get(index);
    }

    /** The first property, or null when there is none. */
    Object first() {
        return values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int k = 0; k < names.size(); k++) {
            text.append(names.get(k)).append('=').append(values.get(k)).append("; ");
        }
        return text.append('}').toString();
    }
}
