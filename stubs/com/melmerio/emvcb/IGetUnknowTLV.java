package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetUnknowTLV (emvcb/EmvCallBackImpl). */
public interface IGetUnknowTLV {
    int onGetUnknowTLV(int nTagName, byte[] pOut, int nOutLen);
}
