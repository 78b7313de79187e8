package com.sytadex.top.hsj.core;

import com.newland.newpaysdk.NldPaySDK;
import com.newland.newpaysdk.OnResultListener;
import com.newland.newpaysdk.model.NldPhonePay;
import com.newland.newpaysdk.model.NldPhoneResult;
import com.sytadex.top.hsj.callback.ObjectCallback;

public class PhonePayManager {

    private static PhonePayManager instance;

    private PhonePayManager() {
    }

    public static PhonePayManager getInstance() {
        if (instance == null) {
            instance = new PhonePayManager();
        }
        return instance;
    }

    /**
     * On success the result is cast to NldPhoneResult. A failure is signalled only through
     * callback.onBegin, and its code and message are dropped.
     */
    public void requestPay(NldPhonePay nld, ObjectCallback callback) {
        NldPaySDK.getInstance().requestPhonePay(nld, new OnResultListener() {
            @Override
            public void onSuccess(Object o) {
                handleResult((NldPhoneResult) o);
            }

            public void handleResult(NldPhoneResult result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(int i, String s) {
                callback.onBegin();
            }
        });
    }
}
