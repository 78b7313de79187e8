package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IAccountTypeSelect (emvcb/EmvCallBackImpl). */
public interface IAccountTypeSelect {
    int onAccountTypeSelect(byte[][] pAccountType, int nAccountNum, byte[] pSelAccount);
}
