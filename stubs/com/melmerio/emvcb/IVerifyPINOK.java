package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IVerifyPINOK (emvcb/EmvCallBackImpl). */
public interface IVerifyPINOK {
    void onVerifyPINOK();
}
