package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.RequestException;

/** Stand-in for the Landi APOS A8 device service session (base/BaseActivity): the stand-in readers and printer need no session. */
public class DeviceService {
    /**
     * This login is empty and never throws, whereas the Landi login opens a device session and can
     * fail.
     */
    public static void login(Context context) throws RequestException {
    }

    public static void logout() {
    }
}
