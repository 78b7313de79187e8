package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IReadAndHandleQPbocExData (emvcb/EmvCallBackImpl). */
public interface IReadAndHandleQPbocExData {
    int onReadAndHandleQPbocExData(byte[] pCardNo, byte[] pBlackFlag);
}
