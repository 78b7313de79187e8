package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Newland payment gateway behind com.newland.newpaysdk, on 127.0.0.1. It checks
 * SIGN (FormHttp) with its devKey, then the organisation, merchant and terminal, the amount in
 * fen and that the order number is new; records the payment and answers result "S", or "F" with
 * the reason in message.
 */
public final class NewlandGateway {
    private final String devKey;
    private final String orgNo;
    private final String merchantId;
    private final String terminalId;
    private final List<Map<String, String>> payments = new ArrayList<>();
    private final HttpServer server;

    private NewlandGateway(int port, String devKey, String orgNo, String merchantId, String terminalId) {
        this.devKey = devKey;
        this.orgNo = orgNo;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        try {
            server = FormHttp.serve(port, this::answer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Accepts devKey "DK0001", organisation "ORG01", merchant "MER01", terminal "TER01"; port 0 takes a free port. */
    public static NewlandGateway start(int port) {
        return start(port, "DK0001", "ORG01", "MER01", "TER01");
    }

    public static NewlandGateway start(int port, String devKey, String orgNo, String merchantId, String terminalId) {
        return new NewlandGateway(port, devKey, orgNo, merchantId, terminalId);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the system property newland.gateway that points the SDK here. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The recorded payments' fields (orgNo, merchantId, terminalId, amount, authCode, payChannel, orderNo, lsNo, ...), in order. */
    public synchronized List<Map<String, String>> payments() {
        return new ArrayList<>(payments);
    }

    private synchronized Map<String, String> answer(Map<String, String> f) {
        int fen;
        try {
            fen = Integer.parseInt(f.get("amount"));
        } catch (RuntimeException e) {
            fen = 0;
        }
        boolean seen = false;
        for (Map<String, String> p : payments) seen |= p.get("orderNo").equals(f.get("orderNo"));
        String error = !FormHttp.signed(f, devKey) ? "签名错误" : !orgNo.equals(f.get("orgNo")) ? "机构号不存在"
                : !merchantId.equals(f.get("merchantId")) ? "商户号不存在" : !terminalId.equals(f.get("terminalId")) ? "终端号不存在"
                : fen <= 0 ? "金额错误" : f.get("orderNo") == null || seen ? "订单号重复" : null;
        Map<String, String> a = new HashMap<>();
        if (error == null) payments.add(new HashMap<>(f));
        a.put("result", error == null ? "S" : "F");
        a.put("message", error == null ? "支付成功" : error);
        a.put("amount", f.get("amount"));
        return a;
    }
}
