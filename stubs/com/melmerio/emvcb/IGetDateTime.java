package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetDateTime (emvcb/EmvCallBackImpl). */
public interface IGetDateTime {
    int onGetDateTime(byte[] pDateTime);
}
