package com.landicorp.android.eptapi.card;

/** Stand-in (compile only) for the Landi APOS A8 contact card driver type that EMVL2Process checks for. */
public interface InsertDriver {
    String getDeviceName();
}
