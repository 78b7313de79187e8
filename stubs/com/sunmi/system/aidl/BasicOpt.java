package com.sunmi.system.aidl;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Sunmi system AIDL interface BasicOpt (only its binder conversions are called). */
public interface BasicOpt extends IInterface {
    abstract class Stub {
        public static BasicOpt asInterface(IBinder binder) {
            // A bare cast; generated AIDL code would wrap a binder from another process in a
            // Proxy.
            return (BasicOpt) binder;
        }
    }
}
