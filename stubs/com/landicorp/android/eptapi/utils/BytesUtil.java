package com.landicorp.android.eptapi.utils;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's hex helper. */
public class BytesUtil {
    public static byte[] hexString2Bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
