package com.melmerio.trans.api;

/** Stand-in for the A90 PIN pad API (emvcb/EmvCallBackImpl): no PIN pad is attached, so reading its serial fails. */
public class PedApi {
    public static int PEDReadPinPadSn_Api(byte[] out) {
        return -1;
    }
}
