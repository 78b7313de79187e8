package org.ksoap2;

/** Stand-in for ksoap2's SoapEnvelope: the request and reply bodies (SOAP 1.2 is the one version spoken). */
public class SoapEnvelope {
    public static final int VER12 = 120;
    public Object bodyOut;
    /** The reply's result (a SoapPrimitive) or its SoapFault, set by the transport. */
    public Object bodyIn;

    /**
     * Ignores version; ksoap2 keeps it and sets its namespaces from it.
     */
    public SoapEnvelope(int version) {
    }
}
