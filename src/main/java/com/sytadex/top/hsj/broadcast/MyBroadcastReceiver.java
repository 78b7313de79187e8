/*
 * On every ACTION_TIME_TICK broadcast, it asks ServiceUtil whether UpDataService is running and
 * starts it if it is not, so the service is checked again on each tick after it stops.
 */
package com.sytadex.top.hsj.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sytadex.top.hsj.service.UpDataService;
import com.sytadex.top.hsj.util.ServiceUtil;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("收到广播="+intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            System.out.println("收到广播");
            // The lookup goes by this literal class name, so renaming or moving UpDataService
            // requires changing this string as well.
            boolean running = ServiceUtil.isServiceRunning(context, "com.sytadex.top.hsj.service.UpDataService");
            if (!running) {
                System.out.println("开启服务");
                context.startService(new Intent(context, UpDataService.class));
            }
        }
    }
}
