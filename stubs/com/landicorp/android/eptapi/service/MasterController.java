package com.landicorp.android.eptapi.service;

import com.landicorp.android.eptapi.listener.RemoteListener;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's service controller; no EMV kernel service is here, so listeners are not kept. */
public class MasterController {
    private static final MasterController instance = new MasterController();

    public static MasterController getInstance() {
        return instance;
    }

    public void installListener(String pkg, RemoteListener listener) {
    }

    public void uninstallListeners(String pkg, int eventId) {
    }

    public void uninstallListener(String pkg, RemoteListener listener) {
    }

    public String getDefaultAppName() {
        return "";
    }
}
