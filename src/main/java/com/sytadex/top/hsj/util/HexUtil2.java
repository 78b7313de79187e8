/*
 * Turns a hex string into bytes two characters at a time after upper-casing it; null or empty
 * input returns null, and a trailing odd character is ignored because length is halved.
 */
package com.sytadex.top.hsj.util;

public class HexUtil2 {

    public static byte[] hexToBytes(String str) {
        if (str == null || str.equals("")) {
            return null;
        }

        str = str.toUpperCase();
        int length = str.length() / 2;
        char[] hexChars = str.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        // A character that is not a hex digit gives -1 rather than throwing.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
