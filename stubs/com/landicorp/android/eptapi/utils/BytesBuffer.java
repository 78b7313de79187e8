package com.landicorp.android.eptapi.utils;

/** Stand-in for the Landi APOS A8 SDK's byte holder (core/CardReader, printer/DeviceManager, EMVL2Process). */
public class BytesBuffer {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
