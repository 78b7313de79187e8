package com.melmerio.utils;

/** Stand-in for the A90 SDK's log (emvcb/EmvCallBackImpl): to android.util.Log. */
public class Log {
    public static void writeLog(String msg) {
        android.util.Log.d("A90", msg);
    }
}
