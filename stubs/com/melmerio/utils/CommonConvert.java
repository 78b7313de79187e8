package com.melmerio.utils;

/** Stand-in for the A90 SDK's text/byte conversions (base/BaseApplication, core/CardReader2). */
public class CommonConvert {
    public static byte[] StringToBytes(String s) {
        return s.getBytes();
    }

    /** The text up to the first 0 byte. */
    public static String BytesToString(byte[] b) {
        int n = 0;
        while (n < b.length && b[n] != 0) n++;
        return new String(b, 0, n);
    }
}
