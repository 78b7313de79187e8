/*
 * Tells whether a service with the given class name is among the running services that
 * ActivityManager reports.
 */
package com.sytadex.top.hsj.util;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtil {

    //className: 服务的完整类名
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the limit on the list's length, and the match is exact, so a
        // simple class name never matches a fully qualified one.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
