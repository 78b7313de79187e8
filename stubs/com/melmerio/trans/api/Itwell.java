package com.melmerio.trans.api;

/** Stand-in for the A90 SDK's BCD helper (core/CardReader2): each nibble n of src becomes the character '0' + n. */
public class Itwell {
    public static void FormBcdToAsc(byte[] dst, byte[] src, int nDigits) {
        for (int i = 0; i < nDigits; i++) dst[i] = (byte) ('0' + (src[i / 2] >> (i % 2 == 0 ? 4 : 0) & 0x0F));
    }
}
