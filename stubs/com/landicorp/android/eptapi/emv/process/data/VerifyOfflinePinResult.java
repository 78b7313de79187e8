package com.landicorp.android.eptapi.emv.process.data;

import android.os.Parcel;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 offline PIN check result. */
public class VerifyOfflinePinResult {
    private int result, sw1Sw2;

    public int getResult() {
        return result;
    }

    public int getSw1Sw2() {
        return sw1Sw2;
    }

    public void writeToParcel(Parcel out) {
        out.writeInt(result);
        out.writeInt(sw1Sw2);
    }
}
