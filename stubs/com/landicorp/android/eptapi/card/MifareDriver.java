package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;

import standin.Cards;

/**
 * Stand-in for the Landi APOS A8 Mifare driver (core/CardReader): the card at standin.Counter.
 * authBlock opens the block's sector when the key matches the card's; readBlock then reads a block
 * of that sector and takes the card. Both answer 0 on success.
 */
public class MifareDriver extends RFDriver {
    private int sector = -1;

    public int authBlock(int block, int keyType, byte[] key) throws RequestException {
        // keyType is ignored here, whereas Mifare cards check key A and key B separately.
        sector = Cards.opens(key) ? block / 4 : -1;
        return sector < 0 ? -1 : 0;
    }

    public int readBlock(int block, BytesBuffer out) throws RequestException {
        String text = block / 4 == sector ? Cards.take(false) : null;
        if (text == null) return -1;
        out.setData(Cards.block(block, text));
        return 0;
    }
}
