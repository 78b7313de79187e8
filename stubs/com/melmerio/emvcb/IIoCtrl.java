package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IIoCtrl (emvcb/EmvCallBackImpl). */
public interface IIoCtrl {
    void onIoCtrl(int nIoCtrl, byte[] pOut);
}
