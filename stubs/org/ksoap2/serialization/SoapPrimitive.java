package org.ksoap2.serialization;

/** Stand-in for ksoap2's SoapPrimitive: a simple value of the reply, as text. */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
