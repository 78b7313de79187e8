package com.sunmi.pay.hardware.aidl.params;

import android.os.Parcel;

/** Stand-in for the Sunmi pin-pad parcelable KeyDataParams (it carries no fields the code reads). */
public class KeyDataParams {
    public static final Creator CREATOR = new Creator();

    /**
     * Writes nothing, and the readers below read nothing, where the SDK parcelable carries its
     * fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public void readFromParcel(Parcel parcel) {
    }

    public static class Creator {
        public KeyDataParams createFromParcel(Parcel parcel) {
            return new KeyDataParams();
        }
    }
}
