/*
 * Stand-in for the shop's server, which can't be had here. A small working server on the JDK's HttpServer
 * and Gson, listening on 127.0.0.1, that serves the paths of com.pelronix.kuangjia.api.ApiService with state
 * kept in memory and computed from the requests. It answers in the envelope that BaseBean/RxObserver read:
 * {"code": 1, "msg": "...", "data": ...}, code 1 meaning success.
 *
 * Start it from the command line with `java shopserver.ShopServer [port]` (see README), or in-process with
 * `ShopServer.start(0)` in tests. The routes of each part of the app live in their own *Routes class.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer {

    /** The failure message for a request that needs a login that it lacks; the app compares it verbatim. */
    public static final String LOGIN_FAIL = "请登录";

    /** What a route does with a request: returns the envelope's data, or throws {@link Fail}. */
    public interface Route {
        Object handle(Request req);
    }

    /** A failure answered with code 0 and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    public static class User {
        public final String id;
        public String mobile;
        public String password;
        public String payPassword = "";
        public String nickname;
        public String sex = "未知";
        public String avatar = "";
        /** A new account's opening balance comes from the setting shop.openingBalance (1000.00 by default). */
        public BigDecimal balance = new BigDecimal(System.getProperty("shop.openingBalance", "1000.00"));
        // What the parts of the app keep for a user, shared between their routes.
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<MoneyLog> moneyLog = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final java.util.Set<String> goodsCollect = new java.util.LinkedHashSet<>();
        public final java.util.Set<String> merchantCollect = new java.util.LinkedHashSet<>();

        User(String id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = mobile;
        }
    }

    public static class CartLine {
        public String id;
        public String goodsId;
        public String formatId;
        public int num;
    }

    public static class Address {
        public String id;
        public String truename;
        public String mobile;
        /** The region: province, city and district. */
        public String address;
        /** The street and house. */
        public String content;
        /** "1" for the default address. */
        public String status = "0";
    }

    /** A line of the money log: type "1" money in, "2" money out. */
    public static class MoneyLog {
        public String id;
        public String type;
        public BigDecimal money;
        public String content;
        public String add_time;
        /** The order a payment was for. */
        public String order_sn = "";
    }

    /** An order of one merchant's goods; the order routes give it its states. */
    public static class Order {
        public String id;
        public String order_no;
        public String merchant_id;
        public String goodsId;
        public String formatId;
        public int num;
        public BigDecimal money;
        public String status;
        public String address;
        public String remarks;
        public String create_time;
        // Kept by the order routes (OrderRoutes).
        /** The number that pays this order, shared by the orders placed together. */
        public String pay_no;
        public String pay_time = "";
        public String express_no = "";
        public String deliver_time = "";
        public String receive_time = "";
        /** "0" none asked (a paid order may ask), "1" asked, "2" refunded, "3" refused. */
        public String is_refund = "0";
        /** The buyer's note and chosen reason of a refund request, and the merchant's answer. */
        public String refund_message = "";
        public String refund_reason = "";
        public String refund_result = "";
        /** When the refund was asked. */
        public String refund_time = "";
    }

    /** One request: its path, its fields (form, query and multipart text parts) and files. */
    public class Request {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field's value, or a failure with this message when it is empty. */
        public String need(String name, String msgWhenEmpty) {
            String v = get(name);
            if (v.isEmpty()) {
                throw new Fail(msgWhenEmpty);
            }
            return v;
        }

        public int getInt(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The user of the request's token, or the failure {@link #LOGIN_FAIL}. */
        public User user() {
            User u = userOf(token);
            if (u == null) u = userOf(get("user_id"));
            if (u == null) u = userOf(get("key"));
            if (u == null) {
                throw new Fail(LOGIN_FAIL);
            }
            return u;
        }

        /** The page of a list that the request asks for by page (from 1) and limit (10 when absent). */
        public List<Object> page(List<Object> all) {
            int limit = Math.max(1, getInt("limit", 10));
            int from = (Math.max(1, getInt("page", 1)) - 1) * limit;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
        }

        /** The user when logged in, else null (for pages a guest may see). */
        public User userOrNull() {
            try {
                return user();
            } catch (Fail e) {
                return null;
            }
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Codes sent "by SMS", by mobile: the newest one counts. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Uploaded pictures by their file name under img/. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Catalog catalog = Catalog.load();
    private HttpServer http;

    public ShopServer() {
        // Each part of the app has its routes in a class of its own, made here.
        new AccountRoutes(this);
        new HomeRoutes(this);
        new MineRoutes(this);
        new OrderRoutes(this);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in at " + server.url());
    }

    /** Starts a server on 127.0.0.1 at this port (0 = any free one). */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL to give the app as the system property api.host. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Serves a path. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A JSON object from its keys and values, in order. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Writes a line to the server's log (standard output and {@link #log()}). */
    public void log(String line) {
        log.add(line);
        System.out.println("[shop server] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** Makes an account; the mobile must be free. */
    public User addUser(String mobile, String password) {
        if (users.containsKey(mobile)) {
            throw new Fail("该手机号已注册");
        }
        User u = new User(nextId(), mobile, password);
        users.put(mobile, u);
        return u;
    }

    /** A new login token for the user. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    public User userOf(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    /** Makes a six-digit code for this mobile and "sends" it: it is logged and kept in {@link #codes}. */
    public String sendCode(String mobile) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        codes.put(mobile, code);
        log("SMS to " + mobile + ": code " + code);
        return code;
    }

    /** Checks and uses up the code sent to this mobile. */
    public void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    /** The URL of a seed image name, served by {@link #image}. */
    public String img(String name) {
        return name == null || name.isEmpty() ? "" : url() + "img/" + name + ".png";
    }

    /** A seed image: a plain 64x64 PNG in a colour made from its name; an uploaded picture as it came. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] upload = uploads.get(name);
        if (upload != null) {
            ex.sendResponseHeaders(200, upload.length);
            try (OutputStream body = ex.getResponseBody()) {
                body.write(upload);
            }
            return;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream body = ex.getResponseBody()) {
            out.writeTo(body);
        }
    }

    /** A bulletin's page, which the app shows in a WebView. */
    private void article(HttpExchange ex, String id) throws IOException {
        for (Catalog.Article a : catalog.articles) {
            if (a.id.equals(id)) {
                byte[] page = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + a.title + "</h3>" + a.content
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
        }
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getPath();
        if (raw.startsWith("/img/")) {
            image(ex, raw.substring(5));
            return;
        }
        if (raw.startsWith("/article/")) {
            article(ex, raw.substring(9));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Request req = parse(ex);
            Route route = routes.get(req.path);
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object data = route.handle(req);
            envelope.put("code", 1);
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (Fail f) {
            envelope.put("code", 0);
            envelope.put("msg", f.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            log("error: " + e);
            envelope.put("code", 0);
            envelope.put("msg", "服务器错误");
            envelope.put("data", null);
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().substring(1);
        String query = ex.getRequestURI().getRawQuery();
        Request req = new Request(raw);
        if (query != null) {
            form(query, req.fields);
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void multipart(byte[] body, String boundary, Request req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = attr(head, "name");
            if (name == null) continue;
            if (attr(head, "filename") != null) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
