package com.landicorp.android.eptapi.utils;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's data held in binary form. */
public class BinaryData {
    private byte[] data = new byte[0];

    public void fromBinary(byte[] data) {
        this.data = data;
    }

    public byte[] toBinary() {
        return data;
    }
}
