package com.sunmi.pinpad.aidl;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Sunmi pin-pad AIDL interface PinPadListener (only its binder conversions are called). */
public interface PinPadListener extends IInterface {
    abstract class Stub {
        public static PinPadListener asInterface(IBinder binder) {
            // A bare cast; generated AIDL code would wrap a binder from another process in a
            // Proxy.
            return (PinPadListener) binder;
        }
    }
}
