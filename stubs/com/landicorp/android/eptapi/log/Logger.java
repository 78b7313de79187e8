package com.landicorp.android.eptapi.log;

/** Stand-in (for EMVL2Process) for the Landi APOS A8 SDK's logger: to android.util.Log. */
public class Logger {
    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
