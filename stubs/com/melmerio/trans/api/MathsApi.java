package com.melmerio.trans.api;

/** Stand-in for the A90 maths API (emvcb/EmvCallBackImpl): the number written in the first len ASCII digits. */
public class MathsApi {
    public static long AscToLong_Api(byte[] asc, int len) {
        return Long.parseLong(new String(asc, 0, len));
    }
}
