package com.barcodepay;

import standin.FormHttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stand-in for the Miya barcode-pay client library (com.barcodepay.BarcodePayClient), used by
 * core/MiyaPayment. It posts the order fields (without F2, the key, and path, the till's folder)
 * with their SIGN (standin.FormHttp) to http://HOST:PORT/ and returns the host's answer fields.
 * The read timeout is TIMEOUT seconds; the connect timeout is connectTimeoutMs from
 * miyajpos.properties in the folder path names (10 s without it). A failed call answers F1 with
 * the reason, as the callers show F1.
 */
public final class BarcodePayClient {
    private BarcodePayClient() {
    }

    public static Map<String, String> request(Map<String, String> orderInfo, Map<String, String> baseInfo) {
        Map<String, String> fields = new TreeMap<>(orderInfo);
        fields.remove("F2");
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(new File(fields.remove("path"), "miyajpos.properties"))) {
            settings.load(in);
        } catch (IOException e) {
            // no settings file: defaults
        }
        fields.put("SIGN", FormHttp.sign(fields, baseInfo.get("KEY")));
        try {
            return FormHttp.post("http://" + baseInfo.get("HOST") + ":" + baseInfo.get("PORT") + "/", fields,
                    Integer.parseInt(settings.getProperty("connectTimeoutMs", "10000")), Integer.parseInt(baseInfo.get("TIMEOUT")) * 1000);
        } catch (IOException e) {
            Map<String, String> answer = new HashMap<>();
            answer.put("RETCODE", "-1");
            answer.put("F1", "网络异常: " + e.getMessage());
            return answer;
        }
    }
}
