package com.newland.newpaysdk.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Newland pay SDK's barcode pay order (HuiPayActivity); amounts in fen. */
public class NldPhonePay {
    private final Map<String, String> fields = new HashMap<>();

    public NldPhonePay(String orgNo, String merchantId, String terminalId, String amount, String payAmount,
                       String authCode, String payChannel, String orderNo, String lsNo) {
        String[] values = {orgNo, merchantId, terminalId, amount, payAmount, authCode, payChannel, orderNo, lsNo};
        String[] names = {"orgNo", "merchantId", "terminalId", "amount", "payAmount", "authCode", "payChannel", "orderNo", "lsNo"};
        for (int i = 0; i < names.length; i++) fields.put(names[i], values[i]);
    }

    /** A copy of the order's fields, as the SDK stand-in sends them. */
    public Map<String, String> fields() {
        return new HashMap<>(fields);
    }
}
