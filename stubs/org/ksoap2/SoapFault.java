package org.ksoap2;

import java.io.IOException;

/** Stand-in for ksoap2's SoapFault: a fault the SOAP service answered, with its reason. */
public class SoapFault extends IOException {
    public SoapFault(String reason) {
        super(reason);
    }
}
