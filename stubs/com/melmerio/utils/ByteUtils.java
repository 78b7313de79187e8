package com.melmerio.utils;

import java.util.Arrays;

/** Stand-in for the A90 SDK's C-style byte helpers (core/CardReader2, emvcb/EmvCallBackImpl). */
public class ByteUtils {
    public static void memset(byte[] dst, int value, int len) {
        Arrays.fill(dst, 0, len, (byte) value);
    }

    public static void memcpy(byte[] dst, byte[] src, int len) {
        System.arraycopy(src, 0, dst, 0, len);
    }

    public static void memcpy(byte[] dst, String src, int len) {
        memcpy(dst, src.getBytes(), len);
    }

    public static void memcpy(byte[] dst, byte[] src) {
        memcpy(dst, src, src.length);
    }

    public static void memcpy(byte[] dst, int dstOff, byte[] src, int srcOff, int len) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }

    public static byte[] subBytes(byte[] src, int from) {
        return Arrays.copyOfRange(src, from, src.length);
    }

    /** Appends src up to its first 0 byte at the first 0 byte of dst. */
    public static void strcat(byte[] dst, byte[] src) {
        int d = 0, s = 0;
        while (dst[d] != 0) d++;
        while (s < src.length && src[s] != 0) dst[d++] = src[s++];
    }
}
