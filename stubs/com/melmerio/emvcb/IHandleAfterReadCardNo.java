package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IHandleAfterReadCardNo (emvcb/EmvCallBackImpl). */
public interface IHandleAfterReadCardNo {
    int onHandleAfterReadCardNo(String CardNo);
}
