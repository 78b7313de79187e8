package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IDispCardNo (emvcb/EmvCallBackImpl). */
public interface IDispCardNo {
    int onDispCardNo();
}
