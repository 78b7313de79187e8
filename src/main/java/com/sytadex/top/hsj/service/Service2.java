package com.sytadex.top.hsj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service that does nothing; onBind returns null, so clients cannot bind to it.
 */
public class Service2 extends Service {
    public Service2() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
