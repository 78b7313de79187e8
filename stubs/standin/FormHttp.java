package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * The wire shared by the payment stand-ins (com.barcodepay.BarcodePayClient and MiyaHost,
 * com.newland.newpaysdk and NewlandGateway), which stand in for the vendors' own protocols: an
 * HTTP POST of UTF-8 form fields, answered by form fields. A request carries SIGN: the upper-case
 * hex MD5 of "k1=v1&k2=v2&...&key=KEY" over its other non-empty fields sorted by name.
 */
public final class FormHttp {
    private FormHttp() {
    }

    public static String sign(Map<String, String> fields, String key) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet())
            if (!"SIGN".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty())
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether fields carry the right SIGN for key. */
    public static boolean signed(Map<String, String> fields, String key) {
        return sign(fields, key).equals(fields.get("SIGN"));
    }

    public static Map<String, String> post(String url, Map<String, String> fields, int connectMs, int readMs) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(connectMs);
        c.setReadTimeout(readMs);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(encode(fields).getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return decode(in);
        } finally {
            c.disconnect();
        }
    }

    /** Serves POSTs on 127.0.0.1:port (0: a free port), answering each with handler's fields. */
    public static HttpServer serve(int port, Function<Map<String, String>, Map<String, String>> handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", x -> {
            byte[] body;
            try (InputStream in = x.getRequestBody()) {
                body = encode(handler.apply(decode(in))).getBytes(StandardCharsets.UTF_8);
            }
            x.getResponseHeaders().set("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            x.sendResponseHeaders(200, body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String encode(Map<String, String> fields) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet())
            if (e.getValue() != null)
                s.append(s.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        return s.toString();
    }

    private static Map<String, String> decode(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        Map<String, String> fields = new HashMap<>();
        // A name given twice keeps only its last value, and a pair without '=' is dropped. The
        // form encoding allows repeated names and reads a bare name as an empty value.
        for (String pair : buf.toString(StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                fields.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
