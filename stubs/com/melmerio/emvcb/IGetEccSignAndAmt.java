package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetEccSignAndAmt (emvcb/EmvCallBackImpl). */
public interface IGetEccSignAndAmt {
    int onGetEccSignAndAmt(byte[] pSignDateAndBalence, byte[] pSignCounter, byte[] pECCSign);
}
