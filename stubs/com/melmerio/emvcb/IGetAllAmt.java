package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetAllAmt (emvcb/EmvCallBackImpl). */
public interface IGetAllAmt {
    void onGetAllAmt(byte[] pAmt1, int nAmt1Len, byte[] pAmt2, byte[] pAmtOut);
}
