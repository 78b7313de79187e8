package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's GBK text helper. */
public class StringUtil {
    public static byte[] getGBK(String s) {
        return s.getBytes(Charset.forName("GBK"));
    }

    public static String fromGBK(byte[] b) {
        return new String(b, Charset.forName("GBK"));
    }
}
