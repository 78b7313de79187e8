package com.sunmi.hardware.aidl;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Sunmi pay-hardware AIDL interface SecurityProvider (only its binder conversions are called). */
public interface SecurityProvider extends IInterface {
    abstract class Stub {
        public static SecurityProvider asInterface(IBinder binder) {
            // A bare cast; generated AIDL code would wrap a binder from another process in a
            // Proxy.
            return (SecurityProvider) binder;
        }
    }
}
