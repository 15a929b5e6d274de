/*
 * A stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (free port) with an
 * in-memory store, started in-process by the start and the tests. It answers every path the app calls under
 * baseUrl() (NetWork.BASE_URL and BASE_UPLOAD_URL) with the app's {code, msg, data} envelopes, and the two
 * WeChat sign-in calls under wxUrl() (NetWork.WX_URL). Its catalogue is catalogue.json beside this file; goods
 * images, uploads and shared links are served under rootUrl(). What happens outside the app and the server
 * (an SMS reaching a phone, the back office shipping, refunding, paying out or crediting, a WeChat/Alipay
 * payment completing) is done by calling the back-office methods below. Nothing is kept after stop().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    private final HttpServer server;
    private final ExecutorService pool;
    private final String root;
    private final Shop shop;
    /** WeChat access tokens handed out by the sign-in stand-in, to their openid. */
    private final Map<String, String> wxTokens = new HashMap<>();

    /** Starts a server on 127.0.0.1 with a free port. */
    public static BackendStub start() {
        try {
            return new BackendStub(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendStub(HttpServer server) {
        this.server = server;
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        shop = new Shop(root);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** "http://127.0.0.1:PORT/" */
    public String rootUrl() {
        return root;
    }

    /** The app's API: "http://127.0.0.1:PORT/api/" (BASE_URL and BASE_UPLOAD_URL). */
    public String baseUrl() {
        return root + "api/";
    }

    /** The WeChat API stand-in: "http://127.0.0.1:PORT/wx/" (WX_URL). */
    public String wxUrl() {
        return root + "wx/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ back office

    /** The last SMS code sent to this number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (shop) {
            return shop.lastSms.get(phone);
        }
    }

    /** The order number of this account's latest order, phone bill or membership, or null. */
    public String lastOrderNo(String phone) {
        synchronized (shop) {
            return shop.lastOrderNo(phone);
        }
    }

    /** Completes a WeChat or Alipay payment the app asked for through Pay/pay. */
    public void markPaid(String orderNo) {
        synchronized (shop) {
            shop.markPaid(orderNo);
        }
    }

    /** Ships a paid order (id or order number); trackingLines oldest first, shown newest first. */
    public void shipOrder(String orderIdOrNo, String courierCompany, String courierNo, List<String> trackingLines) {
        synchronized (shop) {
            shop.ship(shop.findOrder(orderIdOrNo), courierCompany, courierNo, trackingLines);
        }
    }

    public void shipOrder(int orderId, String courierCompany, String courierNo, List<String> trackingLines) {
        shipOrder(String.valueOf(orderId), courierCompany, courierNo, trackingLines);
    }

    /** Grants (ret_status 2; a balance payment goes back to the balance) or refuses (3) a refund request. */
    public void settleRefund(String orderIdOrNo, boolean approved) {
        synchronized (shop) {
            shop.settleRefund(shop.findOrder(orderIdOrNo), approved);
        }
    }

    /** Settles the account's oldest pending withdrawal: paid out (state 1) or failed (2, money returned). Answers its id. */
    public int settleWithdrawal(String phone, boolean paidOut) {
        synchronized (shop) {
            return shop.settleWithdrawal(phone, paidOut);
        }
    }

    /** Adds an amount such as "100.00" to the account's balance. */
    public void creditBalance(String phone, String amount) {
        synchronized (shop) {
            shop.creditBalance(phone, new BigDecimal(amount));
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                sendJson(ex, api(path.substring(5), read(ex)));
            } else if (path.startsWith("/wx/")) {
                sendJson(ex, wx(path.substring(4), read(ex)));
            } else if (path.startsWith("/images/")) {
                sendFile(ex, resource("images/" + path.substring(8)), path);
            } else if (path.startsWith("/uploads/")) {
                Shop.Part f = shop.uploads.get(path.substring(9));
                sendFile(ex, f == null ? null : f.data, path);
            } else if (path.equals("/invite") || path.equals("/bargain")) {
                sendPage(ex, path, read(ex));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JSONObject api(String path, Shop.Req r) {
        synchronized (shop) {
            Shop.Handler h = shop.routes.get(path);
            if (h == null) return Shop.obj("code", 404, "msg", "接口不存在：" + path);
            try {
                return h.handle(r);
            } catch (Shop.Fail f) {
                return Shop.obj("code", f.code, "msg", f.getMessage());
            } catch (NumberFormatException | JSONException | ClassCastException e) {
                return Shop.obj("code", 400, "msg", "参数错误");
            } catch (Exception e) {
                e.printStackTrace();
                return Shop.obj("code", 500, "msg", "服务器错误：" + e);
            }
        }
    }

    /** The WeChat sign-in service: a code gives an openid (the same code, the same openid) and a token. */
    private JSONObject wx(String path, Shop.Req r) {
        synchronized (wxTokens) {
            if (path.equals("sns/oauth2/access_token")) {
                String code = r.str("code");
                if (code.isEmpty() || r.str("appid").isEmpty()) return Shop.obj("errcode", 40029, "errmsg", "invalid code");
                String openid = "o" + UUID.nameUUIDFromBytes(("wx:" + code).getBytes(StandardCharsets.UTF_8))
                        .toString().replace("-", "").substring(0, 27);
                String token = UUID.randomUUID().toString().replace("-", "");
                wxTokens.put(token, openid);
                return Shop.obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(),
                        "openid", openid, "scope", "snsapi_userinfo");
            }
            if (path.equals("sns/userinfo")) {
                String openid = wxTokens.get(r.str("access_token"));
                if (openid == null || !openid.equals(r.str("openid"))) {
                    return Shop.obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
                }
                return Shop.obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4),
                        "sex", 0, "headimgurl", shop.image("head.png"));
            }
            return Shop.obj("errcode", 40066, "errmsg", "invalid url");
        }
    }

    /** The pages behind the shared invite and bargain links. */
    private void sendPage(HttpExchange ex, String path, Shop.Req r) throws IOException {
        String body;
        if (path.equals("/invite")) {
            body = "<h3>邀请注册</h3><p>注册时填写邀请码：" + escape(r.str("code")) + "</p>";
        } else {
            synchronized (shop) {
                Shop.Bargain b = shop.bargainById(r.num("id"));
                body = b == null ? "<p>砍价不存在</p>" : "<h3>帮好友砍价：" + escape(b.spec.goods.name) + "</h3><p>原价 "
                        + Shop.fmt(b.spec.price) + " 元，已砍 " + Shop.fmt(b.cut) + " 元</p>";
            }
        }
        send(ex, 200, "text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Query, form (x-www-form-urlencoded), JSON or multipart fields in one Req; the token from its header or field. */
    private static Shop.Req read(HttpExchange ex) throws IOException {
        Shop.Req r = new Shop.Req();
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/json")) {
            try {
                JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (json != null) r.p.putAll(json);
            } catch (JSONException e) {
                // not a JSON object: the handler finds its fields missing and says so
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            form(r.p, new String(body, StandardCharsets.UTF_8));
        }
        String header = ex.getRequestHeaders().getFirst("token");
        r.token = header != null && !header.isEmpty() ? header : r.str("token");
        return r;
    }

    /** a=1&b=2. */
    private static void form(JSONObject p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text parts go into the fields, parts with a filename into files. */
    private static void multipart(Shop.Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, blank, start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = header(head, "name=\"([^\"]*)\"");
            String filename = header(head, "filename=\"([^\"]*)\"");
            if (filename == null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Shop.Part f = new Shop.Part();
                f.filename = filename;
                f.type = header(head, "(?i)Content-Type:\\s*([^\\r\\n]+)");
                f.data = data;
                r.files.put(name, f);
            }
            at = next;
        }
    }

    private static String header(String head, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        if (name.contains("..")) return null;
        try (InputStream in = BackendStub.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendJson(HttpExchange ex, JSONObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendFile(HttpExchange ex, byte[] data, String path) throws IOException {
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String p = path.toLowerCase();
        send(ex, 200, p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".webp") ? "image/webp" : "image/jpeg", data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
