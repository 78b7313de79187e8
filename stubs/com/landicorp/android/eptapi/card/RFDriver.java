package com.landicorp.android.eptapi.card;

/** Stand-in for the Landi APOS A8 driver of an activated contactless card. */
public class RFDriver {
    public String getDeviceName() {
        return "RF";
    }
}
