package com.sunmi.pay.hardware.aidl.readcard;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Sunmi read-card AIDL interface ReadCardOpt (only its binder conversions are called). */
public interface ReadCardOpt extends IInterface {
    abstract class Stub {
        public static ReadCardOpt asInterface(IBinder binder) {
            // A bare cast; generated AIDL code would wrap a binder from another process in a
            // Proxy.
            return (ReadCardOpt) binder;
        }
    }
}
