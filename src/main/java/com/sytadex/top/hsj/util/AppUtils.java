/*
 * Returns the device model from Build and this app's version name from PackageManager. Where
 * Build.MODEL is null or the lookup throws, the result is an empty string.
 */
package com.sytadex.top.hsj.util;

import android.content.Context;
import android.os.Build;

/**
 * 设备型号和版本名. The model needs no Context, so it also works in static initialisers.
 */
public class AppUtils {

    //设备型号, e.g. "P1", "A90", "APOS A8"
    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * A plain alias of getDeviceModel, with the same result.
     */
    public static String getModel() {
        return getDeviceModel();
    }

    //版本名
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure is printed and turned into an empty string, so callers never see the
            // exception.
            e.printStackTrace();
            return "";
        }
    }
}
