// Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1 with in-memory state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's calls: POST /zyzx with a form whose {@code service} field names the service,
 * and POST /freight/init|start|stop (handlers keyed "freight/init" …). Every reply is HTTP 200 with
 * the envelope {status, result, message, error_user_msg, error_code}. A service is one handler in
 * {@link #services}; domain classes (e.g. {@link AccountServices}) register theirs in {@link #register}.
 * Besides, GET /download/&lt;name&gt;.apk serves an app package (see {@link AppServices#apkBody}), and
 * PUT/GET /&lt;bucket&gt;/&lt;key&gt; is the object storage the app uploads documents to ({@link StorageServices}).
 */
public class StubServer {

    /** One service: returns the result object (written as JSON) or throws a {@link Refusal}. */
    public interface Handler {
        Object handle(Call call);
    }

    public static final String TOKEN_MISSING = "token不存在";
    public static final String TOKEN_EXPIRED = "Token 已过期";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> services = new HashMap<>();
    /** Services that need no token (the login ones). */
    private final Set<String> open = new HashSet<>();
    private final State state;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(State state) {
        this.state = state;
        register();
    }

    /** Every domain's services. Add a domain's line here. */
    private void register() {
        AccountServices.register(this);
        OrderServices.register(this);
        FreightServices.register(this);
        RateServices.register(this);
        AppServices.register(this);
        MessageServices.register(this);
        StorageServices.register(this);
        IdentityServices.register(this);
        CarServices.register(this);
        BankServices.register(this);
        ReceiptServices.register(this);
        MiroroServices.register(this);
        AgreementDocuments.register(this);
        SettlementServices.register(this);
        WaybillServices.register(this);
        FeedbackServices.register(this);
        ScanServices.register(this);
    }

    /** Adds a service that needs a signed-in user. */
    public void service(String name, Handler h) {
        services.put(name, h);
    }

    /** Adds a service callable without a token. */
    public void openService(String name, Handler h) {
        services.put(name, h);
        open.add(name);
    }

    /** An ordered JSON object from key, value pairs, for a handler's result. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The text trimmed; "" for none (a field the app left out). */
    static String blank(String s) {
        return s == null ? "" : s.trim();
    }

    // ---- API for tests and the launcher ---------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = a free port), data from system property server.data. */
    public static StubServer start(int port) {
        String dataPath = System.getProperty("server.data", "stubs/server/data.json");
        StubServer s = new StubServer(new State(State.loadData(Paths.get(dataPath))));
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The last SMS code issued for the phone (any type), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /** Marks a token as expired: its next request gets the "Token 已过期" envelope. */
    public void expireToken(String token) {
        synchronized (state) {
            State.Session s = state.sessions.get(token);
            if (s != null) s.expired = true;
        }
    }

    /** Announces a newer app version: appVersionNews answers it from now on. */
    public void publishVersion(int versionCode, String versionName, String description, int isForce) {
        synchronized (state) {
            state.publishVersion(versionCode, versionName, description, isForce);
        }
    }

    /**
     * The platform approves the identity documents the driver (by phone) submitted for review:
     * the identity is verified from now on. Throws when the driver has nothing under review.
     */
    public void approveIdentity(String phone) {
        synchronized (state) {
            IdentityServices.approve(state, requireUser(phone));
        }
    }

    /** The platform refuses the driver's documents under review, with the reason the app shows. */
    public void rejectIdentity(String phone, String reason) {
        synchronized (state) {
            IdentityServices.reject(state, requireUser(phone), reason);
        }
    }

    /**
     * The platform approves the car (by plate) the driver (by phone) submitted for review: it is
     * verified from now on, and the driver's default car when the driver had none. Throws when
     * that car is not under review.
     */
    public void approveCar(String phone, String carNum) {
        synchronized (state) {
            CarServices.approve(state, requireUser(phone), carNum);
        }
    }

    /** The platform refuses the car under review, with the reason the car screens show. */
    public void rejectCar(String phone, String carNum, String reason) {
        synchronized (state) {
            CarServices.reject(state, requireUser(phone), carNum, reason);
        }
    }

    /**
     * The fleet captain (by phone) accepts the driver's (by phone) pending application: the driver
     * is in that fleet from now on. Throws when there is no such application.
     */
    public void acceptDriver(String captainPhone, String driverPhone) {
        synchronized (state) {
            MiroroServices.accept(state, captainPhone, requireUser(driverPhone));
        }
    }

    /**
     * The platform pays the freight of the driver's (by phone) completed order into the driver's default
     * bank card: the order is paid (10) from now on. Throws when the order is not the driver's or not
     * completed and unpaid, or the driver has no bank card.
     */
    public void payOrder(String phone, int orderId) {
        synchronized (state) {
            SettlementServices.pay(state, requireUser(phone), orderId);
        }
    }

    /**
     * The platform answers the driver's (by phone) feedback with the item id the app got when it
     * was submitted: the reply is shown with it and it counts as handled (the driver may rate the
     * reply from now on). Throws when the driver has no such feedback.
     */
    public void replyFeedback(String phone, String itemId, String reply) {
        synchronized (state) {
            FeedbackServices.reply(state, requireUser(phone), itemId, reply);
        }
    }

    /** A file the app uploaded and registered (item id → bytes, bucket, key; {@code url(url())}), or null. */
    public ObjectStore.StoredFile storedFile(String itemId) {
        synchronized (state) {
            return state.storage.file(itemId);
        }
    }

    private State.User requireUser(String phone) {
        State.User u = state.userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no account for " + phone);
        return u;
    }

    public static void main(String[] a) throws InterruptedException {
        int port = Integer.parseInt(a.length > 0 ? a[0] : System.getProperty("port", "8080"));
        StubServer s = start(port);
        System.out.println("Stand-in server listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.equals("/zyzx")) {
                Map<String, String> form = form(ex);
                String service = form.get("service");
                reply(ex, service, dispatch(service, form, baseUrl(ex)));
            } else if ("POST".equals(method) && path.startsWith("/freight/")) {
                String key = path.substring(1);
                reply(ex, key, dispatch(key, form(ex), baseUrl(ex)));
            } else if ("GET".equals(method) && AppServices.isApkPath(path)) {
                download(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if ("PUT".equals(method)) {
                StorageServices.put(state, ex);
            } else if ("GET".equals(method) && StorageServices.isObjectPath(path)) {
                StorageServices.get(state, ex);
            } else {
                System.out.println("[server] " + method + " " + path + " -> 404");
                byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, body.length);
                ex.getResponseBody().write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** This server's URL as the request reached it (its Host header), else {@link #url()}. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? url() : "http://" + host + "/";
    }

    /** Streams a generated package body with its Content-Length, so a client can show progress. */
    private static void download(HttpExchange ex, String name) throws IOException {
        byte[] body = AppServices.apkBody(name);
        System.out.println("[server] GET download/" + name + " -> 200 (" + body.length + " bytes)");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int off = 0; off < body.length; off += 8192) {
                out.write(body, off, Math.min(8192, body.length - off));
                out.flush();
            }
        }
    }

    /** Runs a service and wraps its result or refusal in the envelope. */
    private JsonObject dispatch(String service, Map<String, String> form, String baseUrl) {
        try {
            synchronized (state) {
                if (service == null || service.isEmpty()) throw new Refusal("缺少service参数");
                Handler h = services.get(service);
                if (h == null) throw new Refusal("未知的服务: " + service);
                String token = form.get("token");
                State.User user = null;
                if (!open.contains(service)) {
                    State.Session s = token == null ? null : state.sessions.get(token);
                    if (s == null) throw new Refusal(401, TOKEN_MISSING);
                    if (s.isExpired()) throw new Refusal(401, TOKEN_EXPIRED);
                    user = s.user;
                }
                Object result = h.handle(new Call(service, form, token, user, state, baseUrl));
                return envelope(200, GSON.toJsonTree(result), "ok", "");
            }
        } catch (Refusal r) {
            return envelope(r.code, null, r.getMessage(), r.getMessage());
        }
    }

    private static JsonObject envelope(int status, JsonElement result, String message, String userMsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("result", result);
        m.put("message", message);
        m.put("error_user_msg", userMsg);
        m.put("error_code", status == 200 ? 0 : status);
        return GSON.toJsonTree(m).getAsJsonObject();
    }

    private static void reply(HttpExchange ex, String service, JsonObject env) throws IOException {
        System.out.println("[server] " + service + " -> " + env.get("status").getAsInt()
                + (env.get("status").getAsInt() == 200 ? "" : " " + env.get("message").getAsString()));
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, then the form-urlencoded body (body wins). A field sent empty reads "". */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), m);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), m);
        return m;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException badEscape) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
