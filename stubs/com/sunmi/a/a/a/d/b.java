package com.sunmi.a.a.a.d;

import android.os.RemoteException;

import standin.Cards;

/**
 * Stand-in for the Sunmi P1 read-card service (obfuscated com.sunmi.a.a.a.d.b) over the card at
 * standin.Counter: a card search reports a swiped stripe card; a Mifare card is read by block
 * once the key has opened its sector. Results: 0 done, -1 failed.
 */
public class b {
    private int sector = -1;// the sector the last key load opened

    /** Card search: a swiped stripe card goes to the listener with its card number (track 2 up to '='). */
    public void a(int cardType, a listener, int timeoutSec) throws RemoteException {
        String track = Cards.take(true);
        if (track != null) {
            com.sunmi.a.a.a.a.a card = new com.sunmi.a.a.a.a.a();
            card.b = track.substring(0, track.indexOf('='));
            listener.a(card);
        }
    }

    /** Loads the key for the sector of the block; fails when no Mifare card lies there or the key does not open it. */
    public int a(int keyType, int blockIndex, byte[] key) throws RemoteException {
        if (!Cards.opens(key)) return -1;
        sector = blockIndex / 4;
        return 0;
    }

    /** Reads the block (16 bytes) of the card, once its sector is open; the card is then taken. */
    public int a(int blockIndex, byte[] out) throws RemoteException {
        String text = sector == blockIndex / 4 ? Cards.take(false) : null;
        sector = -1;
        if (text == null) return -1;
        System.arraycopy(Cards.block(blockIndex, text), 0, out, 0, 16);
        return 0;
    }
}
