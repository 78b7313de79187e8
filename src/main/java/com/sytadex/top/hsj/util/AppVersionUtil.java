/*
 * Reads this package's own PackageInfo with flags 0 and returns its integer versionCode.
 */
package com.sytadex.top.hsj.util;

import android.content.Context;

public class AppVersionUtil {

    //已安装的versionCode, 取不到时为0
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
