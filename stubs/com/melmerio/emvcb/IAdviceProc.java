package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IAdviceProc (emvcb/EmvCallBackImpl). */
public interface IAdviceProc {
    void onAdviceProc();
}
