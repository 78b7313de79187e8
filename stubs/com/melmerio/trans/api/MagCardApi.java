package com.melmerio.trans.api;

import standin.Cards;

/**
 * Stand-in for the A90 magnetic stripe API (core/CardReader2). MagRead_Api takes a stripe card
 * swiped at standin.Counter and answers 49 with its track 2 in trk: a length byte, then the
 * characters as BCD ('0' to '?' are 0x0 to 0xF), an odd count padded with 0xF. No swipe: 0.
 */
public class MagCardApi {
    public static int MagOpen_Api() {
        return 0;
    }

    public static int MagClose_Api() {
        return 0;
    }

    public static int MagRead_Api(byte[] trk, byte[] trk1) {
        String track2 = Cards.take(true);
        if (track2 == null) return 0;
        String digits = track2.length() % 2 == 0 ? track2 : track2 + "?";
        trk[0] = (byte) (digits.length() / 2);
        for (int i = 0; i < digits.length(); i += 2) {
            trk[1 + i / 2] = (byte) ((digits.charAt(i) - '0') << 4 | (digits.charAt(i + 1) - '0'));
        }
        return 49;
    }
}
