package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.exception.RequestException;

import standin.Cards;

/**
 * Stand-in for the Landi APOS A8 contactless reader (core/CardReader). A search waits on its own
 * thread until a Mifare card lies at standin.Counter and reports it as type 0 (S50); activating it
 * hands the app a MifareDriver.
 */
public class RFCardReader {
    private static final RFCardReader instance = new RFCardReader();
    private volatile OnSearchListener searching;

    public static RFCardReader getInstance() {
        return instance;
    }

    public void searchCard(final OnSearchListener listener) throws RequestException {
        searching = listener;
        Cards.search(false, () -> searching == listener, () -> {
            searching = null;
            listener.onCardPass(0);
        });
    }

    public void stopSearch() throws RequestException {
        searching = null;
    }

    public void activate(String cardType, OnActiveListener listener) throws RequestException {
        if (!Cards.has(false)) listener.onActivateError(-1);
        else if (cardType.startsWith("S")) listener.onCardActivate(new MifareDriver());
        else listener.onUnsupport(cardType);
    }

    public interface OnSearchListener {
        void onCrash();

        void onCardPass(int cardType);

        void onFail(int reason);
    }

    public interface OnActiveListener {
        void onCardActivate(RFDriver driver);

        void onUnsupport(String type);

        void onActivateError(int reason);

        void onCrash();
    }
}
