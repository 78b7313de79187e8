package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IReferProc (emvcb/EmvCallBackImpl). */
public interface IReferProc {
    int onReferProc();
}
