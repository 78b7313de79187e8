package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the shop's own backend server, on 127.0.0.1: GET /Default2.aspx?jsonStr={..} with
 * its TblNames, the SOAP 1.2 upload POST /WebService/PosWS.asmx (FMJsonInterfaceByDownToPos1,
 * TblName upsum) and the update download GET /down/FILE. Seeded from backend-seed.json; its state
 * (cards, issued cards, payments, bindings, uploads) lives in memory per instance. It speaks plain
 * HTTP/1.1 over a ServerSocket itself: the app's queries hold raw braces, which the JDK's
 * HttpServer refuses.
 */
public final class ShopBackend {
    private static final String FREE = "d47674ac2c7e54972b55dccb0338e717", EMPTY = "d41d8cd98f00b204e9800998ecf8427e";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static final Gson GSON = new Gson();
    private final ServerSocket socket;
    private final Map<String, JsonObject> cards = new HashMap<>(), issuable = new LinkedHashMap<>();
    private final Map<String, JsonObject> replies = new HashMap<>();
    private final Map<String, String> withheld = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private JsonObject seed, types;
    private int version, seq, miyaPort;
    private Path updateFile;

    private ShopBackend(int port) throws IOException {
        reset();
        Properties robolectric = new Properties();
        InputStream config = ShopBackend.class.getResourceAsStream("/com/android/tools/test_config.properties");
        if (config != null) robolectric.load(config);
        updateFile = Paths.get(robolectric.getProperty("android_resource_apk", "target/resources.ap_"));
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Starts on 127.0.0.1:port; 0 takes a free port. */
    public static ShopBackend start(int port) {
        try {
            return new ShopBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The address the app stores as its URL. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Back to the seed data: forgets what requests and setters changed, but the Miya port and the update file. */
    public synchronized void reset() {
        seed = JsonParser.parseReader(new InputStreamReader(ShopBackend.class.getResourceAsStream("backend-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        types = seed.getAsJsonObject("cardTypes");
        cards.clear();
        issuable.clear();
        for (JsonElement c : seed.getAsJsonArray("cards")) cards.put(s(c.getAsJsonObject(), "CardFaceNo"), c.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("issuableCards")) issuable.put(s(c.getAsJsonObject(), "CardFaceNo"), c.getAsJsonObject());
        version = seed.getAsJsonObject("settings").get("version").getAsInt();
        records.clear();
        replies.clear();
        withheld.clear();
    }

    /** Sets a till option (positem) for every till. */
    public synchronized void setOption(String name, String value) {
        seed.getAsJsonObject("tillOptions").addProperty(name, value);
        for (JsonElement till : seed.getAsJsonArray("tills")) till.getAsJsonObject().getAsJsonObject("Options").remove(name);
    }

    /** From now on the answers to tblName leave out its row list rowKey (TblRow, TblRow1, ..). */
    public synchronized void withhold(String tblName, String rowKey) {
        withheld.put(tblName, rowKey);
    }

    /** The port of the Miya host stand-in (option MiYaPort; MiYaIP is 127.0.0.1). */
    public synchronized void setMiyaPort(int port) {
        miyaPort = port;
    }

    /** The number AndroidVipVersion answers; above the app's versionCode (1) it offers an update. */
    public synchronized void setVersion(int version) {
        this.version = version;
    }

    /** The file GET /down/.. serves (by default the build's packaged resources.ap_); gives back the one before. */
    public synchronized Path setUpdateFile(Path file) {
        Path before = updateFile;
        updateFile = file;
        return before;
    }

    /** A member card as ReadVipInfo knows it (BalanceTotal, JfBal, pwd, VipName, ..), or null. */
    public synchronized JsonObject card(String cardFaceNo) {
        JsonObject card = cards.get(cardFaceNo);
        return card == null ? null : card.deepCopy();
    }

    public synchronized BigDecimal balance(String cardFaceNo) {
        return cards.get(cardFaceNo).get("BalanceTotal").getAsBigDecimal();
    }

    /**
     * What the accepted requests of one TblName left: each is the request's fields plus what the
     * backend added (PosShopBind; VipCardPay with ReferenceNo, retcurrJF, Refunded; VipCardPay_Ret;
     * VipDepositTotal; vipcardsendproc; zfbpay and weixinpay with TradeNO, Refunded; zfbretpay;
     * upsum with its sum and detail rows).
     */
    public synchronized List<JsonObject> records(String tblName) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) if (tblName.equals(s(r, "TblName"))) list.add(r.deepCopy());
        return list;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "ShopBackend");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try (client; InputStream in = new BufferedInputStream(client.getInputStream()); OutputStream out = client.getOutputStream()) {
            String[] request = line(in).split(" ");
            if (request.length < 2) return;
            int length = 0;
            // Only a Content-Length body is read. A chunked body, which HTTP/1.1 also allows, is
            // not decoded, so it counts as an empty body and its bytes stay unread.
            for (String h = line(in); !h.isEmpty(); h = line(in))
                if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
            byte[] body = in.readNBytes(length);
            int q = request[1].indexOf('?');
            String path = decode(q < 0 ? request[1] : request[1].substring(0, q)), query = q < 0 ? "" : request[1].substring(q + 1);
            String status = "200 OK", type = "text/plain; charset=utf-8";
            byte[] reply;
            if (path.equals("/Default2.aspx")) {
                reply = answer(query.startsWith("jsonStr=") ? decode(query.substring(8)) : "").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/WebService/PosWS.asmx") && request[0].equals("POST")) {
                type = "application/soap+xml; charset=utf-8";
                String xml = soap(body);
                if (xml.contains("<soap:Fault>")) status = "500 Internal Server Error";
                reply = xml.getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/down/") && Files.isRegularFile(updateFile())) {
                type = "application/vnd.android.package-archive";
                reply = Files.readAllBytes(updateFile());
            } else {
                status = "404 Not Found";
                reply = new byte[0];
            }
            // Each connection carries one request and is then closed, whereas an HTTP/1.1 server
            // keeps the connection open by default; the Connection: close header tells the client
            // this.
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + reply.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(reply);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private synchronized Path updateFile() {
        return updateFile;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') b.write(c);
        return b.toString(StandardCharsets.UTF_8);
    }

    /** Percent-decoding only: the app's OkHttp leaves '+' as it is. */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** The .NET web service (SOAP 1.2): one method, whose jsonStr is answered with a JSON string. */
    private String soap(byte[] body) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            // Only the first element inside Body is taken as the call. Any soap:Header is ignored,
            // including blocks marked mustUnderstand, which a SOAP 1.2 node that does not
            // understand them must answer with a fault.
            NodeList bodies = env.getElementsByTagNameNS(SOAP12, "Body");
            Element call = null;
            for (org.w3c.dom.Node n = bodies.item(0).getFirstChild(); n != null && call == null; n = n.getNextSibling())
                if (n instanceof Element) call = (Element) n;
            String method = call.getLocalName();
            if (!method.equals("FMJsonInterfaceByDownToPos1")) return fault("Unknown method " + method);
            JsonObject req = JsonParser.parseString(call.getElementsByTagNameNS("*", "jsonStr").item(0).getTextContent()).getAsJsonObject();
            JsonObject res = new JsonObject();
            synchronized (this) {
                if (!"upsum".equals(s(req, "TblName")) || !(req.get("sum") instanceof JsonArray) || !(req.get("detail") instanceof JsonArray)) {
                    res = refuse("数据格式错误");
                } else {
                    records.add(req);
                    res.addProperty("retcode", 1);
                    res.addProperty("msg", "");
                }
            }
            String result = GSON.toJson(res).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP12 + "\"><soap:Body><"
                    + method + "Response xmlns=\"" + call.getNamespaceURI() + "\"><" + method + "Result>" + result + "</" + method
                    + "Result></" + method + "Response></soap:Body></soap:Envelope>";
        } catch (Exception e) {
            return fault(String.valueOf(e));
        }
    }

    private static String fault(String reason) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP12 + "\"><soap:Body><soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"zh\">"
                + reason.replace("&", "&amp;").replace("<", "&lt;") + "</soap:Text></soap:Reason></soap:Fault></soap:Body></soap:Envelope>";
    }

    private synchronized String answer(String jsonStr) {
        JsonObject req;
        try {
            req = JsonParser.parseString(jsonStr).getAsJsonObject();
        } catch (RuntimeException e) {
            return GSON.toJson(refuse("jsonStr格式错误"));
        }
        String tbl = s(req, "TblName");
        if (tbl.equals("AndroidVipVersion")) return String.valueOf(version);
        // A payment sent again unchanged (same order, TransFlag, bill or request number) gets its first answer.
        String key = tbl.matches("VipCardPay|VipCardPay_Ret|VipDepositTotal|zfbpay|weixinpay|zfbretpay") ? req.toString() : null;
        JsonObject res = replies.get(key);
        if (res == null) {
            try {
                res = handle(tbl, req);
            } catch (RuntimeException e) {
                res = refuse("请求数据错误:" + e);
            }
            if (key != null && res.get("retcode").getAsInt() == 1) replies.put(key, res);
        }
        if (withheld.containsKey(tbl)) res.remove(withheld.get(tbl));
        return GSON.toJson(res);
    }

    private JsonObject handle(String tbl, JsonObject req) {
        JsonObject res = new JsonObject(), till = till(s(req, "shopcode"), s(req, "poscode"));
        String cardNo = s(req, "CardFaceNo");
        JsonObject card = cards.get(cardNo);
        switch (tbl) {
            case "DownPosShop":
                res.add("TblRow", seed.get("shops"));
                res.add("TblRow1", rows(seed.getAsJsonArray("tills"), "Options"));
                break;
            case "PosShopBind":
                if (till == null) return refuse("收银机不存在!");
                till.addProperty("BindState", "1");
                till.addProperty("BindMac", s(req, "BindMAC"));
                till.addProperty("SysGuid", s(req, "SysGuid"));
                records.add(req);
                res.addProperty("msg", "绑定成功");
                break;
            case "kgtuser": {
                JsonArray users = new JsonArray(), roles = new JsonArray(), shops = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!u.getAsJsonArray("Shops").contains(req.get("shopcode"))) continue;
                    users.add(rows(List.of(u), "Roles", "Shops").get(0));
                    for (JsonElement r : u.getAsJsonArray("Roles")) roles.add(row("UserCode", s(u, "UserCode"), "RoleCode", r.getAsString()));
                    for (JsonElement sh : u.getAsJsonArray("Shops")) shops.add(row("UserCode", s(u, "UserCode"), "ShopCode", sh.getAsString()));
                }
                res.add("TblRow", users);
                res.add("TblRow1", roles);
                res.add("TblRow2", shops);
                res.add("TblRow3", seed.get("roleRights"));
                break;
            }
            case "tshopitem":
                res.add("TblRow", seed.get("shops"));
                res.add("TblRow1", seed.get("payTypes"));
                res.add("TblRow2", seed.get("shopOptions"));
                break;
            case "positem": {
                if (till == null) return refuse("收银机不存在!");
                JsonObject options = seed.getAsJsonObject("tillOptions").deepCopy();
                till.getAsJsonObject("Options").entrySet().forEach(o -> options.add(o.getKey(), o.getValue()));
                if (miyaPort > 0) options.addProperty("MiYaPort", String.valueOf(miyaPort));
                JsonArray rows = new JsonArray();
                options.entrySet().forEach(o -> rows.add(row("PosCode", s(req, "poscode"), "ShopCode", s(req, "shopcode"), "OptName", o.getKey(), "OptValue", o.getValue().getAsString())));
                res.add("TblRow3", rows);
                break;
            }
            case "ReadVipInfo":
                if (card == null) return refuse("卡号不存在!");
                res.addProperty("tblRowCount", 1);
                res.add("TblRow", rows(List.of(withType(card)), "Mobile", "CertNo", "Sex", "Addr", "Email", "Memo"));
                break;
            case "VipCardPay": {
                if (card == null) return refuse("卡号不存在!");
                if (!passwordOk(card, s(req, "CardPwd"))) return refuse("密码错误!");
                BigDecimal amount = num(req, "SaleTotal"), balance = card.get("BalanceTotal").getAsBigDecimal();
                if (amount == null || amount.signum() <= 0) return refuse("金额错误!");
                if (balance.signum() <= 0) return refuse("卡余额不足!");
                BigDecimal debit = amount.min(balance);
                card.addProperty("BalanceTotal", balance.subtract(debit));
                req.addProperty("ReferenceNo", nextNo());
                req.addProperty("retcurrJF", debit);
                req.addProperty("Refunded", BigDecimal.ZERO);
                req.addProperty("SaleDate", LocalDate.now().toString());
                records.add(req);
                return cardReply(debit, card, s(req, "ReferenceNo"));
            }
            case "VipCardPay_Ret": {
                if (card == null) return refuse("卡号不存在!");
                if (!passwordOk(card, s(req, "CardPwd"))) return refuse("密码错误!");
                JsonObject sale = find("VipCardPay", "ReferenceNo", s(req, "RetSerinalNo"));
                if (sale == null || !cardNo.equals(s(sale, "CardFaceNo"))) return refuse("退货凭证不存在!");
                if (!s(sale, "SaleDate").equals(s(req, "OldSaleDate"))) return refuse("原销售日期不符!");
                BigDecimal amount = num(req, "SaleTotal"), refunded = sale.get("Refunded").getAsBigDecimal();
                if (amount == null || amount.signum() <= 0) return refuse("金额错误!");
                if (amount.compareTo(sale.get("retcurrJF").getAsBigDecimal().subtract(refunded)) > 0) return refuse("退款金额超过可退金额!");
                sale.addProperty("Refunded", refunded.add(amount));
                card.addProperty("BalanceTotal", card.get("BalanceTotal").getAsBigDecimal().add(amount));
                records.add(req);
                return cardReply(amount, card, s(req, "RetSerinalNo"));
            }
            case "VipCardRealTotal": {
                JsonObject c = card != null ? card : issuable.get(cardNo);
                BigDecimal paid = num(req, "RealTotal");
                if (c == null) return refuse("卡号不存在!");
                if (paid == null || paid.signum() < 0) return refuse("金额错误!");
                JsonObject type = types.getAsJsonObject(s(c, "CardTypeCode"));
                BigDecimal par = type.get("ParValue").getAsBigDecimal(), rmb = type.get("ParRmbValue").getAsBigDecimal();
                // A fixed card type credits its face value for each ParRmbValue paid.
                res.addProperty("retCardTotal", plain(rmb.signum() > 0 ? paid.multiply(par).divide(rmb, 2, RoundingMode.HALF_UP) : paid));
                break;
            }
            case "VipDepositTotal": {
                if (!md5(s(req, "sdatatime") + "##" + s(req, "shopcode") + "##" + s(req, "poscode") + "##" + s(req, "BillNo") + "##" + cardNo + "##" + signKey()).equals(s(req, "mykey")))
                    return refuse("签名错误!");
                if (card == null) return refuse("卡号不存在!");
                BigDecimal amount = num(req, "CardTotal");
                if (amount == null || amount.signum() <= 0) return refuse("金额错误!");
                card.addProperty("BalanceTotal", card.get("BalanceTotal").getAsBigDecimal().add(amount));
                records.add(req);
                res.addProperty("retCardTotal", plain(card.get("BalanceTotal").getAsBigDecimal()));
                break;
            }
            case "vipcardsendsel": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : issuable.values())
                    if (s(c, "CardFaceNo").startsWith(cardNo)) {
                        JsonObject r = withType(c);
                        r.add("isFix", r.get("IsFix"));
                        rows.add(r);
                    }
                res.addProperty("tblRowCount", rows.size());
                res.addProperty("CurrDate", LocalDate.now().toString());
                res.add("TblRow", rows);
                break;
            }
            case "vipcardsendproc": {
                String cardPwd = s(req, "CardPwd");
                if (!md5(s(req, "sdatatime") + "##" + s(req, "shopcode") + "##" + s(req, "poscode") + "##" + cardNo + "##" + cardPwd + "##" + signKey()).equals(s(req, "mykey")))
                    return refuse("签名错误!");
                JsonObject blank = issuable.remove(cardNo);
                if (blank == null) return refuse("此卡不能发放!");
                BigDecimal amount = num(req, "paramvalue"), points = "1".equals(s(req, "isJF")) ? num(req, "PresentJf") : BigDecimal.ZERO;
                JsonObject c = row("CardFaceNo", cardNo, "CardTypeCode", s(blank, "CardTypeCode"), "VipName", s(req, "VipName"),
                        "birthday", s(req, "BirthDay"), "ValidDate", s(req, "ValidDate").isEmpty() ? s(blank, "EndDate") : s(req, "ValidDate"),
                        "pwd", md5(clearPassword(cardPwd)), "Mobile", s(req, "Mobile"), "CertNo", s(req, "CertNo"), "Sex", s(req, "Sex"),
                        "Addr", s(req, "Addr"), "Email", s(req, "Email"), "Memo", s(req, "Memo"));
                c.add("VipCardNo", blank.get("VipCardNo"));
                c.addProperty("VipInfoNo", cards.size() + 1);
                c.addProperty("BalanceTotal", amount == null ? BigDecimal.ZERO : amount);
                c.addProperty("JfBal", points == null ? BigDecimal.ZERO : points);
                cards.put(cardNo, c);
                records.add(req);
                res.addProperty("msg", "发卡成功");
                break;
            }
            case "zfbpay":
            case "weixinpay": {
                if (!signOk(req)) return refuse("签名错误!");
                // Alipay payment codes begin 25..30, WeChat ones 10..15.
                if (!s(req, "BarCode").matches(tbl.equals("zfbpay") ? "(2[5-9]|30)\\d{14,22}" : "1[0-5]\\d{16}")) return refuse("付款码无效!");
                BigDecimal amount = num(req, "Total");
                if (amount == null || amount.signum() <= 0) return refuse("金额错误!");
                req.addProperty("TradeNO", nextNo());
                req.addProperty("Refunded", BigDecimal.ZERO);
                records.add(req);
                return walletReply(req, amount);
            }
            case "zfbretpay": {
                if (!signOk(req)) return refuse("签名错误!");
                JsonObject pay = find("zfbpay", "TradeNO", s(req, "QueryFormNO"));
                if (pay == null) return refuse("原交易不存在!");
                BigDecimal amount = num(req, "Total"), refunded = pay.get("Refunded").getAsBigDecimal();
                if (amount == null || amount.signum() <= 0) return refuse("金额错误!");
                if (amount.compareTo(num(pay, "Total").subtract(refunded)) > 0) return refuse("退款金额超过可退金额!");
                pay.addProperty("Refunded", refunded.add(amount));
                req.addProperty("TradeNO", s(pay, "TradeNO"));
                records.add(req);
                return walletReply(req, amount);
            }
            default:
                return refuse("未知的TblName:" + tbl);
        }
        res.addProperty("retcode", 1);
        if (!res.has("msg")) res.addProperty("msg", "");
        return res;
    }

    private JsonObject till(String shopCode, String posCode) {
        for (JsonElement t : seed.getAsJsonArray("tills"))
            if (shopCode.equals(s(t.getAsJsonObject(), "ShopCode")) && posCode.equals(s(t.getAsJsonObject(), "PosCode"))) return t.getAsJsonObject();
        return null;
    }

    private JsonObject find(String tbl, String field, String value) {
        for (JsonObject r : records) if (tbl.equals(s(r, "TblName")) && value.equals(s(r, field))) return r;
        return null;
    }

    private JsonObject withType(JsonObject card) {
        JsonObject row = card.deepCopy();
        types.getAsJsonObject(s(card, "CardTypeCode")).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /** The card's own password, or none for a 20-digit "23" member code, which the app sends as FREE or EMPTY. */
    private static boolean passwordOk(JsonObject card, String cardPwd) {
        String no = s(card, "CardFaceNo");
        return cardPwd.equals(s(card, "pwd")) || no.length() == 20 && no.startsWith("23") && (cardPwd.equals(FREE) || cardPwd.equals(EMPTY));
    }

    private static boolean signOk(JsonObject req) {
        return md5("shopcode=" + s(req, "shopcode") + "&poscode=" + s(req, "poscode") + "&sdatetime=" + s(req, "sdatetime")).toUpperCase().equals(s(req, "sign"));
    }

    private String signKey() {
        return s(seed.getAsJsonObject("settings"), "signKey");
    }

    private String nextNo() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", ++seq);
    }

    private static JsonObject cardReply(BigDecimal amount, JsonObject card, String referenceNo) {
        JsonObject res = row("ReferenceNo", referenceNo, "retTxt", "");
        res.addProperty("retcurrJF", amount);
        res.add("retZjf", card.get("BalanceTotal"));
        JsonObject reply = new JsonObject();
        reply.addProperty("retcode", 1);
        reply.addProperty("msg", "");
        reply.addProperty("tblRowCount", 1);
        reply.add("TblRow", rows(List.of(res)));
        return reply;
    }

    private static JsonObject walletReply(JsonObject req, BigDecimal amount) {
        JsonObject res = row("msg", "", "RequestNO", s(req, "RequestNO"), "TradeNO", s(req, "TradeNO"), "TotalAmount", plain(amount));
        res.addProperty("retcode", 1);
        res.addProperty("cash_fee", amount);
        return res;
    }

    private static JsonObject refuse(String msg) {
        JsonObject res = row("msg", msg);
        res.addProperty("retcode", 0);
        return res;
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** Copies of the objects without the seed's own bookkeeping fields. */
    private static JsonArray rows(Iterable<?> objects, String... drop) {
        JsonArray a = new JsonArray();
        for (Object o : objects) {
            JsonObject c = ((JsonObject) o).deepCopy();
            for (String d : drop) c.remove(d);
            a.add(c);
        }
        return a;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal num(JsonObject o, String key) {
        try {
            return new BigDecimal(s(o, key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal b) {
        return b.stripTrailingZeros().toPlainString();
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The clear card password from the app's StringCodec.encode(pwd, true): hex of 3-char groups,
     * each holding the i-th char from the front and from the back of the masked text.
     */
    private static String clearPassword(String hex) {
        String s = new String(HexFormat.of().parseHex(hex), StandardCharsets.UTF_8);
        int n = s.length() / 3 * 2;
        char[] masked = new char[n];
        for (int i = 0; i < n / 2; i++) {
            int a = s.charAt(3 * i) - '2', b = s.charAt(3 * i + 1) - '-', c = s.charAt(3 * i + 2) - '(';
            masked[i] = (char) (a * 8 + b / 4);
            masked[n - 1 - i] = (char) (b % 4 * 64 + c);
        }
        StringBuilder clear = new StringBuilder();
        int mask = 28;
        for (char m : masked) {
            int p = m ^ mask;
            clear.append((char) p);
            mask = (p + mask) % 256;
        }
        // An odd-length password was padded with the running mask, which comes back as '\0'.
        if (clear.length() > 0 && clear.charAt(clear.length() - 1) == 0) clear.setLength(clear.length() - 1);
        return clear.toString();
    }
}
