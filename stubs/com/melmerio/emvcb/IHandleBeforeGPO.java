package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IHandleBeforeGPO (emvcb/EmvCallBackImpl). */
public interface IHandleBeforeGPO {
    int onHandleBeforeGPO();
}
