package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IAppConfirmBeforeSelect (emvcb/EmvCallBackImpl). */
public interface IAppConfirmBeforeSelect {
    int onAppConfirmBeforeSelect(byte[] pAppInfo, int nAppNum);
}
