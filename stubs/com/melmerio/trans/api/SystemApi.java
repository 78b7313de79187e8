package com.melmerio.trans.api;

import android.content.Context;

import java.util.Calendar;

/** Stand-in for the A90 system API (base/BaseApplication, emvcb/EmvCallBackImpl): the stand-in devices need no initialisation. */
public class SystemApi {
    public static int SystemInit_Api(int mode, byte[] appDir, Context context) {
        return 0;
    }

    /** The clock as BCD: century, year, month, day, hour, minute, second. */
    public static int GetSysTime_Api(byte[] out) {
        Calendar c = Calendar.getInstance();
        int[] v = {c.get(Calendar.YEAR) / 100, c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < v.length; i++) out[i] = (byte) (v[i] / 10 << 4 | v[i] % 10);
        return 0;
    }
}
