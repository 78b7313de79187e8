package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IInputAmt (emvcb/EmvCallBackImpl). */
public interface IInputAmt {
    int onInputAmt(byte[] pAmt, byte[] pConfirmAmt);
}
