package com.landicorp.android.eptapi.emv;

import android.os.Parcel;

import java.util.List;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 EMV kernel request; no kernel service is here, so every request fails with -1. */
public abstract class EmvRequestExecutor {
    protected EmvRequestExecutor(int serviceId) {
    }

    protected EmvRequestExecutor(String packageName, int serviceId) {
    }

    public abstract void makeRequestData(Parcel request);

    public abstract void handleResponseData(Parcel reply);

    public int execute(int reqCode) {
        return -1;
    }

    public static <T> void getList(Parcel reply, Class<T> type, List<T> out) {
    }

    public static <T> List<T> getList(Parcel reply, Class<T> type) {
        return null;
    }
}
