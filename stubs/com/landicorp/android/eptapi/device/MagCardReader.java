package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

import standin.Cards;

/**
 * Stand-in for the Landi APOS A8 magnetic stripe reader (core/CardReader). A search waits on its
 * own thread until a stripe card is swiped at standin.Counter, takes it and hands its text as
 * track 2 (index 1) to onCardStriped.
 */
public class MagCardReader {
    private static final MagCardReader instance = new MagCardReader();
    private volatile OnSearchListener searching;

    public static MagCardReader getInstance() {
        return instance;
    }

    public void enableTrack(int tracks) {
    }

    public void setLRCCheckEnabled(boolean enabled) {
    }

    public void searchCard(final OnSearchListener listener) throws RequestException {
        searching = listener;
        Cards.search(true, () -> searching == listener, () -> {
            searching = null;
            String track2 = Cards.take(true);
            if (track2 != null) listener.onCardStriped(new boolean[]{false, true, false}, new String[]{"", track2, ""});
        });
    }

    public void stopSearch() throws RequestException {
        searching = null;
    }

    public interface OnSearchListener {
        void onFail(int reason);

        void onCrash();

        void onCardStriped(boolean[] hasTrack, String[] tracks);
    }
}
