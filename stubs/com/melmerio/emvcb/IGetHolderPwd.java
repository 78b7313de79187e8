package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IGetHolderPwd (emvcb/EmvCallBackImpl). */
public interface IGetHolderPwd {
    int onGetHolderPwd(int nTryFlag, int nPinMaxLen, byte[] pPinBuf);
}
