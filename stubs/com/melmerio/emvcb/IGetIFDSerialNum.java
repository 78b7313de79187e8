package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetIFDSerialNum (emvcb/EmvCallBackImpl). */
public interface IGetIFDSerialNum {
    int onGetIFDSerialNum(byte[] pIFDSerial);
}
