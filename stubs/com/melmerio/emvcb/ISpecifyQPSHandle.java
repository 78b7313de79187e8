package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback ISpecifyQPSHandle (emvcb/EmvCallBackImpl). */
public interface ISpecifyQPSHandle {
    int onSpecifyQPSHandle();
}
