/*
 * Stand-in for the app's own backend, which cannot be had: it serves every endpoint of
 * net/ApiService.java (the "user/..." API and the update APK), the H5 pages that the app's URL strings
 * name (h5/article.html, protocol, cooperation, shop_in) and the pictures pic/store|activity|avatar/small|big/NAME.
 * Plain JDK HttpServer + Gson over in-memory state seeded from seed.json (reset() goes back to it).
 * Answers use the app's envelope {"retCode": "0" ok | "1" failed | "2" not logged in, "retInfo", "data"}.
 * SMS codes are printed to the log (lastSmsCode) instead of sent. Third-party payments (WeChat, Alipay,
 * UnionPay) never complete here: only the balance part of a payment is real.
 * The login token is read from the header "token" or a query/body parameter "token".
 * Lists page by "page" (from 1) in pages of 5 (GlobalConstant.PageConstant.PAGE_LIMIT); "total" is the item count.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Every request passes through serve, which holds the object's lock while it dispatches by path.
 * Names under /user/ go to api, which merges the query string and a JSON or form body into a Req,
 * runs the handler registered by on() in routes(), wraps the result or a thrown Fail in the
 * envelope, and rewrites each JSON string that begins with "@/" to the Host the client used.
 * Handlers read and change the Gson tree in db in place, together with the SMS codes, sessions,
 * verified phones and the seq counter that numbers new users and orders; reset() rebuilds all of
 * these. The open counter and lastClose sit outside the lock, so quietFor can be polled while a
 * request is still running.
 */
public class StubServer {
    static final int PAGE_LIMIT = 5;
    static final int TOKEN_DAYS = 30;
    static final String APK_PATH = "/%e4%bc%97%e4%ba%ab%e5%9b%a2.apk";

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastClose;
    private final Random random = new Random();
    private JsonObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> userId
    private final Map<String, Long> tokenTimes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();      // passed user/getCheckCode
    private int seq;

    interface Handler {
        JsonElement handle(Req r);
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    /** One request: its parameters (query, then JSON or form body), token and the message to answer. */
    class Req {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        String msg = "成功";

        String p(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
            return query.get(name);
        }

        String need(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) {
                throw fail("请填写完整信息");
            }
            return v.trim();
        }

        JsonObject optUser() {
            String id = token == null ? null : tokens.get(token);
            if (id == null || System.currentTimeMillis() - tokenTimes.get(token) > TOKEN_DAYS * 86400000L) {
                return null;
            }
            return find("users", "userId", id);
        }

        JsonObject user() {
            JsonObject u = optUser();
            if (u == null) {
                throw new Fail("2", "请先登录");
            }
            return u;
        }
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        reset();
        routes();
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data: accounts, orders, balances, codes and sessions. */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        smsCodes.clear();
        tokens.clear();
        tokenTimes.clear();
        verifiedPhones.clear();
        seq = 1000;
    }

    /** Releases a newer version for an app type ("1", "2"): getUpdate then reports it; reset() withdraws it. */
    public synchronized void publishUpdate(String appType, String versionName, String updateInfo, boolean compel) {
        JsonObject up = db.getAsJsonObject("upgrade").getAsJsonObject(appType);
        up.addProperty("isUpdate", "1");
        up.addProperty("isCompel", compel ? "1" : "0");
        up.addProperty("versionName", versionName);
        up.addProperty("updateInfo", updateInfo);
    }

    /** True when no request is open and none was answered within the last given milliseconds. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastClose >= millis;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/user/")) {
                    api(ex, path.substring(6));
                } else if (path.equals(URLDecoder.decode(APK_PATH, "UTF-8"))) {
                    // a small placeholder package: an empty zip archive
                    send(ex, 200, "application/vnd.android.package-archive", new byte[]{80, 75, 5, 6, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
                } else if (path.startsWith("/h5/") && path.endsWith(".html")) {
                    page(ex, path.substring(4, path.length() - 5));
                } else if (path.matches("/pic/[a-z]+/(small|big)/[^/]+")) {
                    send(ex, 200, "image/png", picture(path));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastClose = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Req r = new Req();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    r.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = new JsonParser().parse(text).getAsJsonObject();
        } else if (text.contains("=")) {
            // a form body (the login's fields)
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                r.body.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) {
            r.token = r.p("token");
        }
        JsonObject env = new JsonObject();
        Handler h = routes.get(name);
        try {
            if (h == null) {
                throw fail("接口不存在");
            }
            JsonElement data = h.handle(r);
            env.addProperty("retCode", "0");
            env.addProperty("retInfo", r.msg);
            env.add("data", data);
        } catch (Fail f) {
            env.addProperty("retCode", f.code);
            env.addProperty("retInfo", f.getMessage());
        }
        // "@/" in the data stands for this server's address as the client reached it
        String json = gson.toJson(env).replace("\"@/", "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/");
        System.out.println("[stub-server] " + ex.getRequestMethod() + " user/" + name + " " + r.query + " " + text
                + " -> " + env.get("retCode").getAsString() + " " + env.get("retInfo").getAsString());
        send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** h5/article.html?articleid=ID and the fixed pages of seed "pages". */
    private void page(HttpExchange ex, String name) throws IOException {
        String title = null;
        String text = null;
        if (name.equals("article")) {
            String q = ex.getRequestURI().getQuery();
            String id = q != null && q.startsWith("articleid=") ? q.substring(10) : "";
            for (JsonObject a : all("articles", "consultations", "unionActivities")) {
                if (id.equals(s(a, "articleId")) || id.equals(s(a, "consultationId")) || id.equals(s(a, "articleUrl"))) {
                    title = first(a, "articleTitle", "consultationTitle", "activityTitle");
                    text = first(a, "content", "activityContent");
                    if (a.has("count")) {
                        a.addProperty("count", String.valueOf(num(s(a, "count")) + 1));
                    }
                    break;
                }
            }
        } else if (db.getAsJsonObject("pages").has(name)) {
            JsonObject p = db.getAsJsonObject("pages").getAsJsonObject(name);
            title = s(p, "title");
            text = s(p, "content");
        }
        if (title == null) {
            send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html(title, text).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String html(String title, String text) {
        String t = esc(title);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + esc(text).replace("\n", "</p><p>")
                + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain placeholder picture, one colour per name: 160x120 small, 640x480 big. */
    private byte[] picture(String path) throws IOException {
        byte[] png = pictures.get(path);
        if (png == null) {
            boolean big = path.contains("/big/");
            BufferedImage img = new BufferedImage(big ? 640 : 160, big ? 480 : 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.substring(path.lastIndexOf('/')).hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            pictures.put(path, png);
        }
        return png;
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> list(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> all(String... tables) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : tables) {
            out.addAll(list(t));
        }
        return out;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : list(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject need(String table, String key, String value, String missing) {
        JsonObject o = find(table, key, value);
        if (o == null) {
            throw fail(missing);
        }
        return o;
    }

    private JsonObject mine(String table, JsonObject u, String key, String value) {
        for (JsonObject o : where(table, x -> s(x, "userId").equals(s(u, "userId")))) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private void remove(String table, JsonObject o) {
        db.getAsJsonArray(table).remove(o);
    }

    private JsonObject insert(String table, JsonObject o) {
        db.getAsJsonArray(table).add(o);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null || v instanceof JsonElement) {
                o.add((String) kv[i], v == null ? JsonNull.INSTANCE : (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of items: {total (item count), page, dataList}. */
    static JsonObject page(Req r, List<JsonObject> items) {
        int page = Math.max(1, (int) num(r.p("page") == null ? "1" : r.p("page")));
        int from = Math.min(items.size(), (page - 1) * PAGE_LIMIT);
        return o("total", items.size(), "page", page,
                "dataList", arr(items.subList(from, Math.min(items.size(), from + PAGE_LIMIT))));
    }

    static List<JsonObject> newestFirst(List<JsonObject> items, String timeKey) {
        Collections.reverse(items); // among equal times, the later added comes first
        items.sort(Comparator.comparing((JsonObject x) -> s(x, timeKey)).reversed());
        return items;
    }

    private JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    private void checkCode(String phone, String code, boolean consume) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
        if (consume) {
            smsCodes.remove(phone);
        }
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
    }

    /** Pay passwords are kept as md5; the app may send either the md5 or the digits. */
    static String payHash(String given) {
        return given.matches("[0-9a-f]{32}") ? given : md5(given);
    }

    private JsonObject roster(String unionId, String account, String userName) {
        for (JsonObject m : list("rosters")) {
            if (s(m, "unionId").equals(unionId) && s(m, "account").equals(account)
                    && (userName == null || s(m, "userName").equals(userName))) {
                return m;
            }
        }
        return null;
    }

    private boolean registered(JsonObject member) {
        return !where("users", u -> s(u, "unionId").equals(s(member, "unionId"))
                && s(u, "numberAccount").equals(s(member, "account"))).isEmpty();
    }

    /** {city, cityId} of the city that holds the union orgId. */
    private JsonObject cityOfUnion(String orgId) {
        for (JsonElement p : db.getAsJsonArray("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement org : c.getAsJsonObject().getAsJsonArray("orgList")) {
                    if (s(org.getAsJsonObject(), "orgId").equals(orgId)) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return new JsonObject();
    }

    private static String distance(JsonObject shop, double lng, double lat) {
        if (lng == 0 && lat == 0) {
            return "";
        }
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((d(shop, "lat") - lat) * r / 2), 2) + Math.cos(lat * r) * Math.cos(d(shop, "lat") * r)
                * Math.pow(Math.sin((d(shop, "lang") - lng) * r / 2), 2);
        return String.valueOf(Math.round(12742000 * Math.asin(Math.sqrt(a))));
    }

    private JsonObject shopItem(JsonObject shop, double lng, double lat) {
        JsonObject c = shop.deepCopy();
        c.remove("pics");
        c.addProperty("distance", distance(shop, lng, lat));
        return c;
    }

    private JsonObject activityItem(JsonObject a) {
        JsonObject c = a.deepCopy();
        for (String k : new String[]{"pics", "ruleList", "taocanList", "remarkList"}) {
            c.remove(k);
        }
        JsonObject shop = find("shops", "shopId", s(a, "shopId"));
        c.addProperty("shopName", s(shop, "shopName"));
        c.addProperty("address", s(shop, "address"));
        return c;
    }

    private List<JsonObject> activitiesIn(String cityId) {
        return where("activities", a -> cityId == null || cityId.isEmpty()
                || s(find("shops", "shopId", s(a, "shopId")), "cityId").equals(cityId));
    }

    /** A remark as the product pages show it (with its author) and as "my remarks" shows it (storeId empty on an activity). */
    private JsonObject remarkItem(JsonObject m) {
        JsonObject u = find("users", "userId", s(m, "userId"));
        JsonObject shop = find("shops", "shopId", s(m, "shopId"));
        JsonObject act = find("activities", "activityId", s(m, "pid"));
        boolean onShop = "0".equals(s(m, "type"));
        return o("star", s(m, "star"), "time", s(m, "time"), "content", s(m, "content"), "nickname", s(u, "nickname"),
                "image", s(u, "image"), "imgUrl", onShop ? s(shop, "image") : s(act, "image"),
                "storeId", onShop ? s(shop, "shopId") : "", "storeName", s(shop, "shopName"), "activityTitle", s(act, "title"));
    }

    private List<JsonObject> remarksOf(String type, String pid) {
        return newestFirst(where("remarks", m -> "0".equals(type) ? s(m, "shopId").equals(pid)
                : "1".equals(s(m, "type")) && s(m, "pid").equals(pid)), "time");
    }

    private JsonObject couponItem(JsonObject t, String status) {
        JsonObject shop = find("shops", "shopId", s(t, "shopId"));
        return o("ticketId", s(t, "ticketId"), "shopId", s(t, "shopId"), "shopName", s(shop, "shopName"),
                "man", s(t, "man"), "quan", s(t, "quan"), "amount", s(t, "quan"), "start", s(t, "start"),
                "end", s(t, "end"), "status", status);
    }

    private List<JsonObject> myCoupons(JsonObject u, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ut : where("userTickets", x -> s(x, "userId").equals(s(u, "userId")))) {
            if (status == null || s(ut, "status").equals(status)) {
                out.add(couponItem(find("tickets", "ticketId", s(ut, "ticketId")), s(ut, "status")));
            }
        }
        return out;
    }

    private int countOrders(JsonObject u, String status) {
        return where("orders", x -> s(x, "userId").equals(s(u, "userId")) && s(x, "orderStatus").equals(status)).size();
    }

    private void capital(JsonObject u, double amount, String state, String name) {
        insert("capital", o("userId", s(u, "userId"), "date", now(), "amount", (amount > 0 ? "+" : "") + money(amount),
                "state", state, "name", name));
    }

    private void addBalance(JsonObject u, double delta) {
        u.addProperty("balance", money(d(u, "balance") + delta));
    }

    private JsonObject myOrder(JsonObject u, String orderNum) {
        JsonObject o = mine("orders", u, "orderNum", orderNum);
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    private void releaseHold(JsonObject u, JsonObject order) {
        addBalance(u, d(order, "held"));
        order.addProperty("held", "0.00");
    }

    private void paid(JsonObject u, JsonObject order) {
        order.addProperty("orderStatus", "1");
        order.addProperty("held", "0.00");
        order.addProperty("code", String.valueOf(10000000 + random.nextInt(90000000)));
        capital(u, -d(order, "amount"), "1", "支付：" + s(order, "orderName"));
        for (JsonObject x : new JsonObject[]{find("shops", "shopId", s(order, "shopId")),
                find("activities", "activityId", s(order, "commodityId"))}) {
            if (x != null) {
                x.addProperty("saleNum", String.valueOf((int) d(x, "saleNum") + (int) num(s(order, "buyNumber"))));
            }
        }
    }

    /** Books a shop bill (act == null) or an activity into an unpaid order, less a coupon and the shop's cut. */
    private JsonObject book(Req r, JsonObject u, JsonObject shop, JsonObject act, int count, double allPrice) {
        if (count < 1 || allPrice <= 0) {
            throw fail("金额不正确");
        }
        String orderNum = "D" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + (++seq);
        double quan = 0;
        String ticketId = r.p("ticketId");
        if (ticketId != null && !ticketId.isEmpty()) {
            JsonObject ut = mine("userTickets", u, "ticketId", ticketId);
            JsonObject t = find("tickets", "ticketId", ticketId);
            if (ut == null || !"0".equals(s(ut, "status")) || !s(t, "shopId").equals(s(shop, "shopId"))) {
                throw fail("该优惠券不可用");
            }
            if (allPrice < d(t, "man")) {
                throw fail("未满足优惠券使用条件");
            }
            quan = d(t, "quan");
            ut.addProperty("status", "1");
            ut.addProperty("orderNum", orderNum);
        }
        double cut = act == null ? Math.min(allPrice, d(shop, "cut")) : 0; // the shop's 买单立减 applies to shop bills
        double amount = Math.max(0, allPrice - quan - cut);
        JsonObject order = insert("orders", o("orderNum", orderNum, "userId", s(u, "userId"),
                "shoppingType", act == null ? "0" : "1", "shopId", s(shop, "shopId"), "commodityId", s(act, "activityId"),
                "orderName", act == null ? s(shop, "shopName") : s(act, "title"), "buyNumber", count,
                "allPrice", money(allPrice), "amount", money(amount), "orderStatus", "0", "time", now(), "code", "",
                "imageURL", act == null ? s(shop, "image") : s(act, "image"), "held", "0.00"));
        r.msg = "下单成功";
        return o("orderNum", orderNum, "amount", s(order, "amount"), "allPrice", s(order, "allPrice"),
                "orderName", s(order, "orderName"), "shoppingType", s(order, "shoppingType"));
    }

    private JsonObject inviteItem(JsonObject c) {
        return o("name", s(c, "nickname"), "phone", s(c, "phone"), "time", s(c, "time"), "imgUrl", s(c, "image"),
                "num", where("users", x -> s(x, "inviterId").equals(s(c, "userId"))).size());
    }

    private JsonObject contacts(Req r, JsonObject u) {
        List<JsonObject> direct = where("users", x -> s(x, "inviterId").equals(s(u, "userId")));
        List<JsonObject> items = new ArrayList<>();
        int two = 0;
        for (JsonObject c : direct) {
            JsonObject item = inviteItem(c);
            two += (int) d(item, "num");
            items.add(item);
        }
        JsonObject p = page(r, newestFirst(items, "time"));
        p.addProperty("oneContact", String.valueOf(direct.size()));
        p.addProperty("twoContact", String.valueOf(two));
        return p;
    }

    private JsonObject favorite(Req r, String table, String key, String id) {
        JsonObject u = r.user();
        JsonObject f = mine(table, u, key, id);
        boolean collect = "0".equals(r.need("type"));
        if (collect && f == null) {
            insert(table, o("userId", s(u, "userId"), key, id, "time", now()));
        } else if (!collect && f != null) {
            remove(table, f);
        }
        r.msg = collect ? "收藏成功" : "已取消收藏";
        return o("status", collect ? "0" : "1");
    }

    private String collected(Req r, String table, String key, String id) {
        JsonObject u = r.optUser();
        return u != null && mine(table, u, key, id) != null ? "0" : "1";
    }

    private void on(String name, Handler h) {
        routes.put(name, h);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // ---- accounts
        on("getMobileCode", r -> {
            String phone = r.need("mobile");
            checkPhone(phone);
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[stub-server] SMS to " + phone + ": 验证码 " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("getCheckCode", r -> {
            checkCode(r.need("mobile"), r.p("code"), false);
            verifiedPhones.add(r.need("mobile"));
            r.msg = "验证成功";
            return null;
        });
        on("getCheckUser", r -> {
            JsonObject m = roster(r.need("unionId"), r.need("account"), r.need("userName"));
            String status = m == null ? "1" : registered(m) ? "2" : "0";
            r.msg = m == null ? "未找到该会员" : registered(m) ? "该会员已注册" : "验证通过";
            return o("volidStatus", status);
        });
        on("postUserRegister", r -> {
            String phone = r.need("phone");
            checkPhone(phone);
            if (userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            JsonObject m = roster(r.need("unionId"), r.need("numberAccount"), null);
            if (m == null) {
                throw fail("未找到该会员");
            }
            if (registered(m)) {
                throw fail("该会员已注册");
            }
            checkCode(phone, r.p("code"), true);
            String inviteId = r.p("inviteId");
            JsonObject inviter = inviteId == null ? null : find("users", "inviteCode", inviteId);
            String id = String.valueOf(++seq);
            insert("users", o("userId", id, "phone", phone, "password", r.need("password"), "payPassword", "",
                    "nickname", s(m, "userName"), "image", "", "inviteCode", "Y" + id, "inviterId", s(inviter, "userId"),
                    "unionId", s(m, "unionId"), "numberAccount", s(m, "account"), "balance", "0.00", "time", now()));
            r.msg = "注册成功";
            return null;
        });
        on("getUserLogin", r -> {
            JsonObject u = userByPhone(r.need("loginName"));
            if (u == null || !s(u, "password").equalsIgnoreCase(r.need("loginPassword"))) {
                throw fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "userId"));
            tokenTimes.put(token, System.currentTimeMillis());
            JsonObject city = cityOfUnion(s(u, "unionId"));
            r.msg = "登录成功";
            return o("token", token, "userId", s(u, "userId"), "existPayPW", s(u, "payPassword").isEmpty() ? "1" : "0",
                    "phone", s(u, "phone"), "image", s(u, "image"), "nickname", s(u, "nickname"),
                    "inviteCode", s(u, "inviteCode"), "unionId", s(u, "unionId"), "cityId", s(city, "cityId"),
                    "cityName", s(city, "city"));
        });
        on("getUserLogout", r -> {
            r.user();
            tokens.remove(r.token);
            r.msg = "已退出登录";
            return null;
        });
        on("getCheckToken", r -> {
            r.user();
            long days = (System.currentTimeMillis() - tokenTimes.get(r.token)) / 86400000L;
            return o("overTime", TOKEN_DAYS - days);
        });
        on("postFindPassword", r -> {
            String phone = r.need("mobile");
            if (userByPhone(phone) == null) {
                throw fail("该手机号未注册");
            }
            if (r.p("identifying") != null) {
                checkCode(phone, r.p("identifying"), true);
            } else if (!verifiedPhones.remove(phone)) {
                throw fail("请先验证手机号");
            }
            userByPhone(phone).addProperty("password", r.need("newPassword"));
            r.msg = "密码已重置，请重新登录";
            return null;
        });
        on("postChangePassword", r -> {
            JsonObject u = r.user();
            if (!s(u, "password").equalsIgnoreCase(r.need("oldPassword"))) {
                throw fail("原密码错误");
            }
            u.addProperty("password", r.need("newPassword"));
            r.msg = "密码修改成功";
            return null;
        });
        on("postChangePhone", r -> {
            JsonObject u = r.user();
            String phone = r.need("newPhone");
            if (!s(u, "phone").equals(r.need("oldPhone"))) {
                throw fail("原手机号不正确");
            }
            checkPhone(phone);
            if (userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(s(u, "phone"), r.p("identifying"), true); // the code goes to the account's phone
            u.addProperty("phone", phone);
            r.msg = "手机号修改成功";
            return null;
        });
        on("postChangeNickName", r -> {
            r.user().addProperty("nickname", r.need("nickName"));
            r.msg = "昵称修改成功";
            return null;
        });
        on("postChangeImg", r -> {
            JsonObject u = r.user();
            u.addProperty("image", r.need("imgUrl"));
            r.msg = "头像修改成功";
            return o("image", s(u, "image"));
        });
        on("postCheckPayPW", r -> {
            JsonObject u = r.user();
            if (s(u, "payPassword").isEmpty()) {
                throw fail("尚未设置支付密码");
            }
            boolean ok = payHash(r.need("passWord")).equals(s(u, "payPassword"));
            r.msg = ok ? "验证成功" : "支付密码错误";
            return o("check", ok ? "0" : "1");
        });
        on("postChangePayPW", r -> {
            JsonObject u = r.user();
            if (!s(u, "payPassword").isEmpty() && !payHash(r.need("oldPayPassWord")).equals(s(u, "payPassword"))) {
                throw fail("原支付密码错误");
            }
            u.addProperty("payPassword", payHash(r.need("newPayPassWord")));
            r.msg = "支付密码设置成功";
            return null;
        });
        on("postFindPasswordSerlter", r -> {
            JsonObject u = r.user();
            if (!s(u, "phone").equals(r.need("mobile"))) {
                throw fail("手机号与账号不符");
            }
            if (!verifiedPhones.remove(s(u, "phone"))) {
                throw fail("请先验证手机号");
            }
            u.addProperty("payPassword", payHash(r.need("newPassword")));
            r.msg = "支付密码已重置";
            return null;
        });

        // ---- content
        on("getCityList", r -> o("dataList", db.get("provinces")));
        on("getAdvertisementlList", r -> o("dataList", db.get("adverts")));
        on("getHomeArticle", r -> {
            JsonObject u = r.optUser();
            JsonObject union = u == null ? null : find("unions", "orgId", s(u, "unionId"));
            union = union == null ? list("unions").get(0) : union;
            List<JsonObject> news = newestFirst(where("articles", a -> "news".equals(s(a, "type"))), "articleTime");
            return o("news", news.isEmpty() ? null : news.get(0),
                    "aboutUnion", o("orgTitle", s(union, "orgTitle"), "orgId", s(union, "orgId")),
                    "noticeList", arr(newestFirst(where("articles", a -> "notice".equals(s(a, "type"))), "createTime")));
        });
        on("getUnionActivity", r -> {
            List<JsonObject> acts = newestFirst(list("unionActivities"), "activityTime");
            return o("dataInfo", acts.isEmpty() ? null : acts.get(0));
        });
        on("getUnionActivityList", r -> {
            List<JsonObject> acts = newestFirst(list("unionActivities"), "activityTime");
            return page(r, acts.subList(Math.min(1, acts.size()), acts.size()));
        });
        on("getLmfcList", r -> page(r, list("modelWorkers")));
        on("getTypeList", r -> page(r, newestFirst(where("articles", a -> s(a, "type").equals(r.need("type"))), "articleTime")));
        on("getConsultationTitle", r -> o("dataList", db.get("navs")));
        on("getConsultationList", r -> {
            String nav = r.p("navId");
            String title = r.p("title");
            return page(r, newestFirst(where("consultations", c -> (nav == null || nav.isEmpty() || s(c, "navId").equals(nav))
                    && (title == null || s(c, "consultationTitle").contains(title))), "time"));
        });
        on("aboutUnion", r -> need("unions", "orgId", r.need("unionId"), "未找到该工会"));
        on("getMyMessage", r -> {
            JsonObject u = r.user();
            JsonObject p = page(r, newestFirst(where("messages", m -> s(m, "userId").equals(s(u, "userId"))), "createTime"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement m : p.getAsJsonArray("dataList")) {
                shown.add(m.getAsJsonObject().deepCopy());
                m.getAsJsonObject().addProperty("isRead", "1");
            }
            p.add("dataList", arr(shown));
            return p;
        });
        on("getIsNewMessage", r -> {
            JsonObject u = r.user();
            boolean unread = !where("messages", m -> s(m, "userId").equals(s(u, "userId")) && "0".equals(s(m, "isRead"))).isEmpty();
            return o("isNew", unread ? "0" : "1");
        });
        on("getUpdate", r -> {
            JsonObject up = db.getAsJsonObject("upgrade").getAsJsonObject(r.need("appType"));
            if (up == null) {
                throw fail("未知的应用类型");
            }
            return up;
        });

        // ---- merchants
        on("getSearchList", r -> {
            String kw = r.p("keyword");
            String sort = r.p("sort") == null ? "" : r.p("sort");
            double lng = num(String.valueOf(r.p("lang")));
            double lat = num(String.valueOf(r.p("lat")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : list("shops")) {
                if (inArea(shop, r.p("area")) && ofType(shop, r.p("typeId")) && (kw == null || kw.isEmpty()
                        || (s(shop, "shopName") + s(shop, "typeName") + s(shop, "address")).contains(kw)
                        || !where("activities", a -> s(a, "shopId").equals(s(shop, "shopId")) && s(a, "title").contains(kw)).isEmpty())) {
                    out.add(shopItem(shop, lng, lat));
                }
            }
            if (sort.equals("1") && !(lng == 0 && lat == 0)) { // filter_sort_items: 0 smart (seed order), 1 nearest, 2 best-selling
                out.sort(Comparator.comparingDouble(x -> d(x, "distance")));
            } else if (sort.equals("2")) {
                out.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "saleNum")).reversed());
            }
            return page(r, out);
        });
        on("getNearShopList", r -> {
            double lng = num(String.valueOf(r.p("longitude")));
            double lat = num(String.valueOf(r.p("latitude")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : list("shops")) {
                JsonObject item = shopItem(shop, lng, lat);
                if (inArea(shop, r.p("area")) && ofType(shop, r.p("typeId"))
                        && (s(item, "distance").isEmpty() || d(item, "distance") <= 20000)) {
                    out.add(item);
                }
            }
            out.sort(Comparator.comparingDouble(x -> d(x, "distance")));
            return o("total", out.size(), "dataList", arr(out));
        });
        on("getShopDetailInfo", r -> {
            JsonObject shop = need("shops", "shopId", r.need("shopId"), "商家不存在");
            String id = s(shop, "shopId");
            JsonObject d = shopItem(shop, 0, 0);
            d.addProperty("collected", collected(r, "favShops", "shopId", id));
            d.addProperty("imageTotal", String.valueOf(shop.getAsJsonArray("pics").size()));
            List<JsonObject> acts = new ArrayList<>();
            for (JsonObject a : where("activities", a -> s(a, "shopId").equals(id))) {
                acts.add(activityItem(a));
            }
            d.add("activityList", arr(acts));
            JsonObject u = r.optUser();
            String today = now().substring(0, 10);
            for (JsonObject t : where("tickets", t -> s(t, "shopId").equals(id) && s(t, "end").compareTo(today) >= 0)) {
                if (d(t, "stock") > 0 && (u == null || mine("userTickets", u, "ticketId", s(t, "ticketId")) == null)) {
                    d.add("coupon", couponItem(t, "0")); // the first coupon still to receive
                    break;
                }
            }
            List<JsonObject> remarks = remarksOf("0", id);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject m : remarks.subList(0, Math.min(3, remarks.size()))) {
                shown.add(remarkItem(m));
            }
            d.add("commentVOs", arr(shown));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject x : where("shops", x -> !s(x, "shopId").equals(id) && s(x, "cityId").equals(s(shop, "cityId")))) {
                others.add(shopItem(x, 0, 0));
            }
            d.add("otherStore", o("total", others.size(), "dataList", arr(others)));
            return d;
        });
        on("getActivityDetailInfo", r -> {
            JsonObject a = need("activities", "activityId", r.need("activityId"), "活动不存在");
            String id = s(a, "activityId");
            JsonObject shop = find("shops", "shopId", s(a, "shopId"));
            JsonObject d = a.deepCopy();
            d.remove("pics");
            JsonObject u = r.optUser();
            boolean firstOrder = u != null && !s(a, "firstPrice").isEmpty() && where("orders", x -> s(x, "userId")
                    .equals(s(u, "userId")) && !"5".equals(s(x, "orderStatus"))).isEmpty();
            d.addProperty("isFirstOrder", firstOrder ? "0" : "1");
            d.addProperty("collected", collected(r, "favActivities", "activityId", id));
            d.addProperty("imageTotal", String.valueOf(a.getAsJsonArray("pics").size()));
            for (String k : new String[]{"shopName", "address", "lat", "lang", "phone"}) {
                d.addProperty(k, s(shop, k));
            }
            List<JsonObject> shown = new ArrayList<>();
            List<JsonObject> remarks = remarksOf("1", id);
            for (JsonObject m : remarks.subList(0, Math.min(3, remarks.size()))) {
                shown.add(remarkItem(m));
            }
            d.add("commentVOs", arr(shown));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject x : where("activities", x -> s(x, "shopId").equals(s(a, "shopId")) && !s(x, "activityId").equals(id))) {
                others.add(activityItem(x));
            }
            d.add("otherActivity", o("total", others.size(), "dataList", arr(others)));
            return d;
        });
        on("getPicList", r -> {
            JsonObject x = "0".equals(r.need("type")) ? need("shops", "shopId", r.need("objectId"), "商家不存在")
                    : need("activities", "activityId", r.need("objectId"), "活动不存在");
            return o("picList", x.get("pics"));
        });
        on("getMoreRemark", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : remarksOf(r.need("type"), r.need("pid"))) {
                out.add(remarkItem(m));
            }
            return page(r, out);
        });
        on("getLikesData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : activitiesIn(r.p("cityId"))) {
                out.add(activityItem(a));
            }
            out.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "saleNum")).reversed());
            return page(r, out);
        });
        on("getTodayRecommends", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : activitiesIn(r.p("cityId"))) {
                if ("1".equals(s(a, "recommend"))) {
                    out.add(activityItem(a));
                }
            }
            return o("dataList", arr(out));
        });
        on("postBookmark", r -> favorite(r, "favShops", "shopId",
                s(need("shops", "shopId", r.need("shopId"), "商家不存在"), "shopId")));
        on("postCollectActivity", r -> favorite(r, "favActivities", "activityId",
                s(need("activities", "activityId", r.need("activityId"), "活动不存在"), "activityId")));
        on("getMyFavoriteShop", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : newestFirst(where("favShops", f -> s(f, "userId").equals(s(u, "userId"))), "time")) {
                out.add(shopItem(find("shops", "shopId", s(f, "shopId")), 0, 0));
            }
            return page(r, out);
        });
        on("getMyCommodityFavorite", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : newestFirst(where("favActivities", f -> s(f, "userId").equals(s(u, "userId"))), "time")) {
                out.add(activityItem(find("activities", "activityId", s(f, "activityId"))));
            }
            return page(r, out);
        });

        // ---- money: coupons, balance, orders
        on("getCouponList", r -> {
            JsonObject u = r.optUser();
            String today = now().substring(0, 10);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list("tickets")) {
                String city = r.p("cityId");
                boolean got = u != null && mine("userTickets", u, "ticketId", s(t, "ticketId")) != null;
                if ((city == null || city.isEmpty() || s(find("shops", "shopId", s(t, "shopId")), "cityId").equals(city))
                        && s(t, "end").compareTo(today) >= 0 && (got || d(t, "stock") > 0)) {
                    JsonObject c = couponItem(t, "0");
                    c.addProperty("received", got);
                    out.add(c);
                }
            }
            return page(r, out);
        });
        on("postReceiveCoupon", r -> {
            JsonObject u = r.user();
            JsonObject t = need("tickets", "ticketId", r.need("ticketId"), "优惠券不存在");
            if (mine("userTickets", u, "ticketId", s(t, "ticketId")) != null) {
                throw fail("您已领取过该优惠券");
            }
            if (d(t, "stock") <= 0) {
                throw fail("优惠券已领完");
            }
            t.addProperty("stock", String.valueOf((int) d(t, "stock") - 1));
            insert("userTickets", o("userId", s(u, "userId"), "ticketId", s(t, "ticketId"), "status", "0", "orderNum", ""));
            r.msg = "领取成功";
            return null;
        });
        on("getMyCoupon", r -> page(r, myCoupons(r.user(), null)));
        on("getTicketList", r -> {
            String shopId = r.need("shopId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myCoupons(r.user(), "0")) {
                if (s(c, "shopId").equals(shopId)) {
                    out.add(c);
                }
            }
            return o("dataList", arr(out));
        });
        on("getMyBalance", r -> o("balance", money(d(r.user(), "balance"))));
        on("getMyBalanceAndWelfare", r -> {
            JsonObject u = r.user();
            return o("balance", money(d(u, "balance")), "welfareNum", myCoupons(u, "0").size());
        });
        on("getMyInfo", r -> {
            JsonObject u = r.user();
            return o("nickname", s(u, "nickname"), "image", s(u, "image"), "waitPay", countOrders(u, "0"),
                    "waitUse", countOrders(u, "1"), "waitComment", countOrders(u, "2"), "balance", money(d(u, "balance")),
                    "ticketNum", myCoupons(u, "0").size());
        });
        on("postPayForShop", r -> {
            JsonObject u = r.user();
            JsonObject shop = need("shops", "shopId", r.need("shopId"), "商家不存在");
            return book(r, u, shop, null, 1, num(r.need("allPrice")));
        });
        on("postPayForActivity", r -> {
            JsonObject u = r.user();
            JsonObject a = need("activities", "activityId", r.need("activityId"), "活动不存在");
            boolean firstOrder = !s(a, "firstPrice").isEmpty() && where("orders", x -> s(x, "userId")
                    .equals(s(u, "userId")) && !"5".equals(s(x, "orderStatus"))).isEmpty();
            int count = (int) num(r.need("buyNumber"));
            return book(r, u, find("shops", "shopId", s(a, "shopId")), a, count,
                    d(a, firstOrder ? "firstPrice" : "presentPrice") * count);
        });
        on("postToPay", r -> {
            JsonObject u = r.user();
            JsonObject order = myOrder(u, r.need("orderNum"));
            if (!"0".equals(s(order, "orderStatus"))) {
                throw fail("订单不是待支付状态");
            }
            String type = r.need("payType");
            if (!type.matches("[1-7]")) {
                throw fail("不支持的支付方式");
            }
            releaseHold(u, order);
            double amount = d(order, "amount");
            double balance = d(u, "balance");
            if (type.equals("7") && balance < amount) {
                throw fail("余额不足");
            }
            if (type.equals("7")) {
                addBalance(u, -amount);
                paid(u, order);
                r.msg = "支付成功";
                return o("prepay_Id", "");
            }
            if (type.compareTo("4") >= 0) {
                // balance + third party: the balance part is held until postDoAfterPay or postCloseOrder
                double hold = Math.min(balance, amount);
                addBalance(u, -hold);
                order.addProperty("held", money(hold));
            }
            // WeChat / Alipay / UnionPay are not reachable here: the order stays unpaid
            r.msg = "请在第三方支付中完成付款";
            return o("prepay_Id", "stub" + order.get("orderNum").getAsString() + type);
        });
        on("postDoAfterPay", r -> {
            JsonObject u = r.user();
            releaseHold(u, myOrder(u, r.need("orderNum")));
            r.msg = "订单未完成支付，冻结金额已退回余额";
            return null;
        });
        on("postCloseOrder", r -> {
            JsonObject u = r.user();
            JsonObject order = myOrder(u, r.need("orderNum"));
            if (!"0".equals(s(order, "orderStatus"))) {
                throw fail("该订单不能取消");
            }
            releaseHold(u, order);
            for (JsonObject ut : where("userTickets", x -> s(x, "orderNum").equals(s(order, "orderNum")))) {
                ut.addProperty("status", "0");
                ut.addProperty("orderNum", "");
            }
            order.addProperty("orderStatus", "5");
            r.msg = "订单已取消";
            return null;
        });
        on("postRefundOrder", r -> {
            JsonObject u = r.user();
            JsonObject order = myOrder(u, r.need("orderNum"));
            if (!"1".equals(s(order, "orderStatus"))) {
                throw fail("该订单不能退款");
            }
            addBalance(u, d(order, "amount"));
            capital(u, d(order, "amount"), "0", "退款：" + s(order, "orderName"));
            order.addProperty("orderStatus", "3");
            r.msg = "退款成功，款项已退回余额";
            return null;
        });
        on("PostGrade", r -> {
            JsonObject u = r.user();
            JsonObject order = myOrder(u, r.need("orderId"));
            int star = (int) num(r.need("star"));
            if (!"1".equals(s(order, "orderStatus")) && !"2".equals(s(order, "orderStatus"))) {
                throw fail("该订单不能评价");
            }
            if (star < 1 || star > 5) {
                throw fail("请选择评分");
            }
            boolean act = !s(order, "commodityId").isEmpty();
            insert("remarks", o("userId", s(u, "userId"), "type", act ? "1" : "0",
                    "pid", act ? s(order, "commodityId") : s(order, "shopId"), "shopId", s(order, "shopId"),
                    "star", star, "content", r.p("content"), "time", now()));
            order.addProperty("orderStatus", "4");
            r.msg = "评价成功";
            return null;
        });
        on("postMyPosts", r -> {
            JsonObject u = r.user();
            String type = r.need("type");
            return page(r, newestFirst(where("orders", x -> s(x, "userId").equals(s(u, "userId"))
                    && ("-1".equals(type) || s(x, "orderStatus").equals(type))), "time"));
        });
        on("getOrderDetail", r -> {
            JsonObject order = myOrder(r.user(), r.need("orderId"));
            JsonObject d = order.deepCopy();
            d.addProperty("phone", s(find("shops", "shopId", s(order, "shopId")), "phone"));
            return d;
        });
        on("getMyRemark", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newestFirst(where("remarks", m -> s(m, "userId").equals(s(u, "userId"))), "time")) {
                out.add(remarkItem(m));
            }
            return page(r, out);
        });
        on("getCapitalDetail", r -> {
            JsonObject u = r.user();
            return page(r, newestFirst(where("capital", x -> s(x, "userId").equals(s(u, "userId"))), "date"));
        });
        on("getRebateDetail", r -> {
            JsonObject u = r.user();
            return page(r, newestFirst(where("rebates", x -> s(x, "userId").equals(s(u, "userId"))), "date"));
        });

        // ---- bank cards, withdrawals, invites
        on("getBoundBankCard", r -> {
            JsonObject u = r.user();
            return o("dataList", arr(where("cards", x -> s(x, "userId").equals(s(u, "userId")))));
        });
        on("postBindBankCard", r -> {
            JsonObject u = r.user();
            String cardId = r.need("cardId").replace(" ", "");
            String name = r.need("name");
            if (!cardId.matches("\\d{12,19}")) {
                throw fail("银行卡号不正确");
            }
            if (!r.need("certifId").matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw fail("身份证号不正确");
            }
            if (mine("cards", u, "cardId", cardId) != null) {
                throw fail("该银行卡已绑定");
            }
            checkCode(r.need("phone"), r.p("identifying"), true);
            JsonObject banks = db.getAsJsonObject("banks");
            String bank = banks.has(cardId.substring(0, 6)) ? banks.get(cardId.substring(0, 6)).getAsString() : "银行卡";
            insert("cards", o("userId", s(u, "userId"), "cardId", cardId, "cardBank", bank, "name", name));
            r.msg = "绑定成功";
            return null;
        });
        on("postDelBankCard", r -> {
            JsonObject card = mine("cards", r.user(), "cardId", r.need("cardId"));
            if (card == null) {
                throw fail("未找到该银行卡");
            }
            remove("cards", card);
            r.msg = "已解除绑定";
            return null;
        });
        on("postWithDraw", r -> {
            JsonObject u = r.user();
            JsonObject card = mine("cards", u, "cardId", r.need("cardId"));
            double amount = num(r.need("amount"));
            if (card == null) {
                throw fail("请选择已绑定的银行卡");
            }
            if (amount <= 0) {
                throw fail("提现金额不正确");
            }
            if (!s(u, "payPassword").isEmpty() && (r.p("payPassword") == null
                    || !payHash(r.p("payPassword")).equals(s(u, "payPassword")))) {
                throw fail("支付密码错误");
            }
            if (amount > d(u, "balance")) {
                throw fail("提现金额不能超过余额");
            }
            addBalance(u, -amount);
            capital(u, -amount, "1", "提现");
            String id = s(card, "cardId");
            insert("withdrawals", o("userId", s(u, "userId"), "amount", money(amount), "balance", s(u, "balance"),
                    "date", now(), "state", "0", "comments", "提现至" + s(card, "cardBank") + "（尾号" + id.substring(id.length() - 4) + "）"));
            r.msg = "提现申请已提交，请等待审核";
            return null;
        });
        on("getDrawDetail", r -> {
            JsonObject u = r.user();
            return page(r, newestFirst(where("withdrawals", x -> s(x, "userId").equals(s(u, "userId"))), "date"));
        });
        on("getMyContacts", r -> contacts(r, r.user()));
        on("postIndirectContacts", r -> {
            JsonObject u = r.user();
            JsonObject c = userByPhone(r.need("phone"));
            if (c == null || !s(c, "inviterId").equals(s(u, "userId"))) {
                throw fail("不是您邀请的联系人");
            }
            return contacts(r, c);
        });

        // ---- submissions
        on("postFeedBack", r -> {
            JsonObject u = r.optUser();
            insert("feedbacks", o("userId", s(u, "userId"), "content", r.need("content"), "contact", r.p("contact"), "time", now()));
            r.msg = "感谢您的反馈";
            return null;
        });
        on("postSubmitOrg", r -> {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"province", "city", "org", "count", "phone", "contact"}) {
                a.addProperty(k, r.need(k));
            }
            a.addProperty("time", now());
            insert("orgApplications", a);
            r.msg = "提交成功";
            return new JsonObject();
        });
        on("postMail", r -> {
            insert("mails", o("name", r.p("name"), "contact", r.p("contact"), "content", r.need("content"), "time", now()));
            r.msg = "提交成功";
            return new JsonObject();
        });
    }

    /** The app sends its city code as "area"; a district id matches too; none or 0 is everywhere. */
    static boolean inArea(JsonObject shop, String area) {
        return area == null || area.isEmpty() || area.equals("0") || s(shop, "cityId").equals(area) || s(shop, "area").equals(area);
    }

    /** Category 1 (GlobalConstant.CATEGORY_ALL) or none is every shop; a round id (10, 50) takes its sub-categories. */
    static boolean ofType(JsonObject shop, String typeId) {
        int t = (int) num(typeId == null ? "" : typeId);
        int st = (int) d(shop, "typeId");
        return t <= 1 || st == t || (t % 10 == 0 && st / 10 == t / 10);
    }
}
