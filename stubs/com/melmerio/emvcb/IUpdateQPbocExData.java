package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback IUpdateQPbocExData (emvcb/EmvCallBackImpl). */
public interface IUpdateQPbocExData {
    int onUpdateQPbocExData();
}
