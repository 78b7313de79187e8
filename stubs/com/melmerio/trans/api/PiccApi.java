package com.melmerio.trans.api;

import standin.Cards;

/**
 * Stand-in for the A90 contactless (PICC/M1) reader API (core/CardReader2): the Mifare card at
 * standin.Counter. PiccCheck_Api finds it, M1Authority_Api opens the block's sector when the key
 * matches the card's, M1ReadBlock_Api then reads a block of that sector and takes the card. Each
 * answers 0 on success; halt and reset close the sector again.
 */
public class PiccApi {
    private static int sector = -1;

    public static int PiccOpen_Api() {
        return 0;
    }

    public static int PiccClose_Api() {
        return 0;
    }

    public static int PiccCheck_Api(int mode, byte[] ats, byte[] uid) {
        return Cards.has(false) ? 0 : -1;
    }

    public static int M1Authority_Api(int keyType, int block, byte[] key) {
        sector = Cards.opens(key) ? block / 4 : -1;
        return sector < 0 ? -1 : 0;
    }

    public static int M1ReadBlock_Api(int block, byte[] out) {
        String text = block / 4 == sector ? Cards.take(false) : null;
        if (text == null) return -1;
        System.arraycopy(Cards.block(block, text), 0, out, 0, 16);
        return 0;
    }

    public static int PiccHalt_Api() {
        sector = -1;
        return 0;
    }

    public static int PiccRest_Api(int mode, byte[] out) {
        sector = -1;
        return 0;
    }
}
