package com.sunmi.emv.aidl;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Sunmi EMV AIDL interface EMVOpt (only its binder conversions are called). */
public interface EMVOpt extends IInterface {
    abstract class Stub {
        public static EMVOpt asInterface(IBinder binder) {
            // A bare cast; generated AIDL code would wrap a binder from another process in a
            // Proxy.
            return (EMVOpt) binder;
        }
    }
}
