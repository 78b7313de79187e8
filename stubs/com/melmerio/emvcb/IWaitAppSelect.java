package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IWaitAppSelect (emvcb/EmvCallBackImpl). */
public interface IWaitAppSelect {
    int onWaitAppSel(int nWaitFlag, byte[] pCandidateApp, int nOutLen);
}
