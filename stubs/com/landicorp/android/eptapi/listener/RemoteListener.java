package com.landicorp.android.eptapi.listener;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.PausableHandler;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's remote event listener. */
public abstract class RemoteListener {
    public RemoteListener() {
    }

    public RemoteListener(PausableHandler handler) {
    }

    public void setRunOnIPCThread() {
    }

    public void setPackageName(String packageName) {
    }

    protected abstract void onListened(Parcel data);

    public abstract void onCrash();

    public abstract int getEventId();
}
