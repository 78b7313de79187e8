/*
 * Copies a slice of a byte array and decodes it as ISO-8859-1, one char per byte, so every byte
 * value 0 to 255 maps to exactly one character. Any out-of-range request returns null rather than
 * throwing.
 */
package com.sytadex.top.hsj.util;

import java.io.UnsupportedEncodingException;

public class ByteUtil {
    public static String bytesToStringRange(byte[] data, int offset, int len) {
        // Null or empty data, a negative offset or a non-positive length all return null.
        if (data == null || data.length == 0 || offset < 0 || len <= 0) {
            return null;
        }
        // The slice must fit inside the array: with length 10 and offset 4, len 6 is copied but
        // len 7 returns null.
        if (offset < data.length && (data.length - offset) >= len) {
            byte[] byteValue = new byte[len];
            System.arraycopy(data, offset, byteValue, 0, len);

            try {
                return new String(byteValue, "ISO8859-1");
            } catch (UnsupportedEncodingException e) {
            }
        } else {
            return null;
        }
        return null;
    }

    public static String bytesToString(byte[] byteValue){
        // Reads byteValue.length before any null check, so a null array throws
        // NullPointerException; an empty array returns null.
        return bytesToStringRange(byteValue,0,byteValue.length);
    }
}
