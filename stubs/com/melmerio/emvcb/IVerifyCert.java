package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IVerifyCert (emvcb/EmvCallBackImpl). */
public interface IVerifyCert {
    int onVerifyCert();
}
