package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for ksoap2's SoapObject: a method call, its namespace and its named parameters in order. */
public class SoapObject {
    public final String namespace;
    public final String name;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // A repeated name replaces the earlier value here, where ksoap2 keeps both properties.
        properties.put(name, value);
        return this;
    }
}
