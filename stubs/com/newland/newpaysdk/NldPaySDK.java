package com.newland.newpaysdk;

import com.newland.newpaysdk.model.NldPhonePay;
import com.newland.newpaysdk.model.NldPhoneResult;

import standin.FormHttp;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the Newland pay SDK (com.newland.newpaysdk.NldPaySDK), used by HuiPayActivity and
 * core/PhonePayManager. requestPhonePay posts the pay's fields, signed with the devKey given to
 * init (standin.FormHttp), to the gateway at the system property newland.gateway (for example
 * "http://127.0.0.1:PORT/"), on its own thread, and calls the listener on that thread: onSuccess
 * with an NldPhoneResult for every answer, onFailure when there is none.
 */
public final class NldPaySDK {
    private static final NldPaySDK INSTANCE = new NldPaySDK();
    private volatile String devKey;

    private NldPaySDK() {
    }

    public static NldPaySDK getInstance() {
        return INSTANCE;
    }

    public void init(String devKey) {
        this.devKey = devKey;
    }

    public void requestPhonePay(final NldPhonePay pay, final OnResultListener listener) {
        final String key = devKey;
        new Thread(() -> {
            String url = System.getProperty("newland.gateway");
            if (key == null || url == null) {
                listener.onFailure(-1, key == null ? "SDK未初始化" : "未设置支付网关地址");
                return;
            }
            Map<String, String> fields = pay.fields();
            fields.put("SIGN", FormHttp.sign(fields, key));
            Map<String, String> answer;
            try {
                answer = FormHttp.post(url, fields, 10000, 60000);
            } catch (IOException e) {
                listener.onFailure(-2, "网络异常: " + e.getMessage());
                return;
            }
            listener.onSuccess(new NldPhoneResult(answer.get("result"), answer.get("message"), answer.get("amount")));
        }, "NldPaySDK").start();
    }
}
