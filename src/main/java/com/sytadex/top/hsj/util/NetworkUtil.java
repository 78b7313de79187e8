/*
 * Reports whether the system has an active network that is marked available. It says nothing about
 * whether a given host can be reached.
 */
package com.sytadex.top.hsj.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * 检查网络是否走通
     * @param context 上下文关系
     */
    public static boolean isNetworkAvailable(Context context) {
        // The context must be non-null; the cast relies on CONNECTIVITY_SERVICE returning a
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络状态管理类对象
        // NetworkInfo 网络报告类，报告网络连接的状态（未连接、连接中、已连接等），返回NetworkInfo对象包含了网络的部分状态
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); // 找到当前活动网络的状态
        // No active network at all, as in airplane mode, counts as unavailable.
        if (activeNetworkInfo != null) {
            return connectivityManager.getActiveNetworkInfo().isAvailable();
        } else {
            return false;
        }
    }

}
