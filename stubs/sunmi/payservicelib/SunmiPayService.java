package sunmi.payservicelib;

import android.content.Context;

/** Stand-in for the Sunmi P1N/P1_4G pay-service library: connecting hands out the hardware service mHardwareOpt. */
public class SunmiPayService {
    private static final SunmiPayService instance = new SunmiPayService();
    public com.sunmi.b.b.a.a_2 mHardwareOpt;

    public static SunmiPayService getInstance() {
        return instance;
    }

    public void connectPayService(Context context, ConnCallback callback) {
        if (mHardwareOpt == null) mHardwareOpt = new com.sunmi.b.b.a.a_2();
        // The callback runs at once, on the calling thread; an Android service binding reports its
        // connection later, on the main thread.
        callback.onServiceConnected();
    }

    public interface ConnCallback {
        void onServiceConnected();

        void onServiceDisconnected();
    }
}
