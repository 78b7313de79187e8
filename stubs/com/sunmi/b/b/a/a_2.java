package com.sunmi.b.b.a;

import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

import standin.Counter;
import standin.Cards;

/**
 * Stand-in for the Sunmi P1N/P1_4G hardware service (obfuscated com.sunmi.b.b.a.a) over the card
 * at standin.Counter. A card search waits on its own thread for a card and reports it: a stripe
 * card with its card number, a Mifare card without one, to be read by block once the key has
 * opened its sector. Results: 0 done, -1 failed.
 */
public class a_2 {
    private volatile int search;// the running search; a new search, a cancel or a stop ends it
    private int sector = -1;// the sector the last key load opened

    /** Card search: reports the card to the listener, or an error when none came within the timeout. */
    public void a(int cardType, b listener, int timeoutSec) throws RemoteException {
        int id = ++search;
        long end = System.currentTimeMillis() + timeoutSec * 1000L;
        Thread t = new Thread(() -> {
            try {
                while (id == search && !Counter.hasCard()) {
                    if (System.currentTimeMillis() > end) {
                        listener.a(-1, "timeout");
                        return;
                    }
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                return;
            }
            if (id != search) return;
            com.sunmi.b.b.a.a.a info = new com.sunmi.b.b.a.a.a();
            String track = Cards.take(true);
            if (track != null) info.c = track.substring(0, track.indexOf('='));
            listener.a(info);
        });
        t.setDaemon(true);
        t.start();
    }

    /** Cancels the card search. */
    public void a() throws RemoteException {
        search++;
    }

    /** Loads the key for the sector of the block; fails when no Mifare card lies there or the key does not open it. */
    public int a(int keyType, int blockIndex, byte[] key) throws RemoteException {
        if (!Cards.opens(key)) return -1;
        sector = blockIndex / 4;
        return 0;
    }

    /** Reads the block of the card once its sector is open: block 4 holds the text, padded with spaces to 16 bytes. */
    public int a(int blockIndex, byte[] data) throws RemoteException {
        String text = sector == blockIndex / 4 ? Cards.take(false) : null;
        sector = -1;
        if (text == null) return -1;
        if (blockIndex == 4) System.arraycopy(String.format("%-16.16s", text).getBytes(StandardCharsets.ISO_8859_1), 0, data, 0, 16);
        return 0;
    }

    /** Stops the card reader (the device type) and any search. */
    public void b(int deviceType) throws RemoteException {
        search++;
    }
}
