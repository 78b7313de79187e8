package com.landicorp.android.eptapi.utils;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's tag-length-value item. */
public class TLV {
    private String tag;
    private byte[] value;

    public String getTag() {
        return tag;
    }

    public byte[] getBytesValue() {
        return value;
    }
}
