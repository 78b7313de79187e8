package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Miya payment host behind com.barcodepay.BarcodePayClient, on 127.0.0.1. It
 * checks SIGN (FormHttp) with its merchant key and SAASID, then pays (TRCODE 1001: OUT_TRADE_NO,
 * TOTAL_FEE in fen, customer barcode F1; a code starting 10-15 is WeChat, PAYMENTPLATFORM "1",
 * 25-30 Alipay, "3") or refunds a paid OUT_TRADE_NO (TRCODE 1003, up to what is left of it).
 * Answers carry RETCODE ("00" done), RETMSG and F1, the text the till shows.
 */
public final class MiyaHost {
    private final String saasId;
    private final String key;
    private final Map<String, Map<String, String>> payments = new LinkedHashMap<>();
    private final List<Map<String, String>> refunds = new ArrayList<>();
    private final HttpServer server;

    private MiyaHost(int port, String saasId, String key) {
        this.saasId = saasId;
        this.key = key;
        try {
            server = FormHttp.serve(port, this::answer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Accepts SAASID "M0001" with key "K0001"; port 0 takes a free port. */
    public static MiyaHost start(int port) {
        return start(port, "M0001", "K0001");
    }

    public static MiyaHost start(int port, String saasId, String key) {
        return new MiyaHost(port, saasId, key);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paid orders' fields (PAYMENTPLATFORM set by the host), in order. */
    public synchronized List<Map<String, String>> payments() {
        return new ArrayList<>(payments.values());
    }

    /** The refunds' fields, in order. */
    public synchronized List<Map<String, String>> refunds() {
        return new ArrayList<>(refunds);
    }

    private synchronized Map<String, String> answer(Map<String, String> f) {
        Map<String, String> a = new HashMap<>();
        String no = f.get("OUT_TRADE_NO");
        int fee = fen(f.get("TOTAL_FEE"));
        Map<String, String> paid = payments.get(no);
        String error;
        if (!FormHttp.signed(f, key)) error = "签名错误";
        else if (!saasId.equals(f.get("SAASID"))) error = "商户号不存在";
        else if (fee <= 0) error = "金额错误";
        else if ("1001".equals(f.get("TRCODE"))) {
            int code = f.get("F1") == null || f.get("F1").length() < 2 ? 0 : fen(f.get("F1").substring(0, 2));
            String platform = code >= 10 && code <= 15 ? "1" : code >= 25 && code <= 30 ? "3" : null;
            error = no == null || no.isEmpty() || paid != null ? "订单号重复" : platform == null ? "无效的付款码" : null;
            if (error == null) {
                paid = new HashMap<>(f);
                paid.put("PAYMENTPLATFORM", platform);
                payments.put(no, paid);
                a.put("RETMSG", "PAYSUCCESS");
                a.put("F1", "支付成功");
            }
        } else if ("1003".equals(f.get("TRCODE"))) {
            int left = paid == null ? 0 : fen(paid.get("TOTAL_FEE"));
            for (Map<String, String> r : refunds)
                if (r.get("OUT_TRADE_NO").equals(no)) left -= fen(r.get("TOTAL_FEE"));
            error = paid == null ? "原订单不存在" : fee > left ? "退款金额超出可退金额" : null;
            if (error == null) {
                refunds.add(new HashMap<>(f));
                a.put("OUT_REQUEST_NO", f.get("OUT_REQUEST_NO"));
                a.put("RETMSG", "REFUNDSUCCESS");
                a.put("F1", "退款成功");
            }
        } else error = "交易码错误";
        if (error != null) {
            a.put("RETCODE", "01");
            a.put("RETMSG", "FAIL");
            a.put("F1", error);
        } else {
            a.put("RETCODE", "00");
            a.put("OUT_TRADE_NO", no);
            a.put("TOTAL_FEE", f.get("TOTAL_FEE"));
            a.put("PAYMENTPLATFORM", paid.get("PAYMENTPLATFORM"));
        }
        return a;
    }

    private static int fen(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
