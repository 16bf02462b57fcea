// Stand-in for the app's backend (which can't be had here): the in-memory state it answers from.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, SMS codes, captcha/access tickets and sessions, orders ({@link #orders}), star rates and the
 * announced app version, the drivers' messages, the drivers' identity verification, cars and bank
 * cards, the object storage, all in memory; plus the platform data (shippers with their waybills,
 * captains, bank branches, feedback types, hot line, seeded rates, platform notices, the
 * qualification-certificate and road-permit registers, the accounts tenants opened for drivers)
 * read from data.json at start.
 * Callers hold the lock on this object (the server dispatches every request inside
 * {@code synchronized (state)}).
 */
public class State {
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;
    public static final long ACCESS_TTL_MS = 10 * 60 * 1000L;
    public static final int TOKEN_TTL_S = 7 * 24 * 3600;
    public static final int CODE_MAX_TRIES = 5;

    /**
     * A driver account. The non-transient fields are named as the app's UserInfoModel names them,
     * so Gson writes this object as the userInfo / viewUserInfo result; transient fields stay here.
     */
    public static class User {
        public String accountId;
        public int auditState = -1; // the identity's audit state (Identity): -1 nothing filled in yet
        public String avatar = "";
        public String carrierNumber = "";
        public String createdAt;
        public String date;
        public String drivingAuthority = "";
        public String drivingBack = "";
        public int drivingEnd;
        public String drivingFace = "";
        public int drivingStart;
        public String drivingType = "";
        public int frozenState;
        public int id;
        public String idCardBack = "";
        public String idCardFace = "";
        public String idCardNumber = "";
        public int isFind = 1; // 1: not open to fleet captains, 0: open (MiroroManageActivity)
        public String itemId;
        public String name;
        public String orderNumber = "0";
        public String qualificationCertificate = "";
        public String qualificationCertificateCode = "";
        public String qualificationCertificateType = "";
        public String signName = "";
        public int star;
        public int startNumber;
        public String transAccount = "";
        public String updatedAt;

        public transient String phone;
        transient String salt;
        transient String passwordHash; // null: no password set (account made by code login)

        /** The plate of the driver's default car ("" when none), kept by {@link CarServices#sync}. */
        public transient String carNum = "";

        public boolean hasPassword() {
            return passwordHash != null;
        }
    }

    /** A login token. */
    public static class Session {
        public final String token;
        public final User user;
        public long expiresAt;
        public boolean expired;

        Session(String token, User user, long expiresAt) {
            this.token = token;
            this.user = user;
            this.expiresAt = expiresAt;
        }

        public boolean isExpired() {
            return expired || System.currentTimeMillis() > expiresAt;
        }
    }

    /** An SMS code sent for (phone, type), looked up by the captcha_token handed out with it. */
    public static class CodeTicket {
        public final String phone, type, code;
        public final long expiresAt;
        public int failures;

        CodeTicket(String phone, String type, String code, long expiresAt) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** Proof that a code was checked: one use, for the same phone, code and code type. */
    public static class AccessTicket {
        public final String phone, type, code;
        public final long expiresAt;

        AccessTicket(String phone, String type, String code, long expiresAt) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;

    public final Map<String, User> usersById = new HashMap<>();
    public final Map<String, User> usersByPhone = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** captcha_token → ticket. */
    public final Map<String, CodeTicket> captchas = new HashMap<>();
    /** phone + "/" + type → the captcha_token of the latest code for it. */
    private final Map<String, String> latestCaptcha = new HashMap<>();
    /** captcha_access_token → ticket. */
    public final Map<String, AccessTicket> accessTickets = new HashMap<>();
    /** phone → last code issued for it (any type), for tests. */
    public final Map<String, String> lastCodes = new HashMap<>();

    /** Platform data from data.json: an object whose keys hold arrays (shippers, captains, …). */
    public final JsonObject data;

    /** Every shipper's waybills from data.json, in file order. */
    public final List<Waybill> waybills = new ArrayList<>();
    /** The drivers' orders, to-dos, positions and freight reports. */
    public final OrderBook orders = new OrderBook();
    /** Star rates given on the platform (data.json's seeded ones are read at lookup time). */
    public final List<Rate> rates = new ArrayList<>();
    /** The newest app version announced (appVersionNews). */
    public final AppVersion appVersion = new AppVersion();
    /** The drivers' messages: data.json's platform notices and what the server wrote to each driver. */
    public final MessageBox messages = new MessageBox();
    /** The object storage the app uploads documents to, and the files registered from it. */
    public final ObjectStore storage = new ObjectStore();
    /** Account id → the driver's identity verification. */
    public final Map<String, Identity> identities = new HashMap<>();
    /** Account id → the driver's cars, in the order they were added. */
    public final Map<String, List<Car>> cars = new HashMap<>();
    /** The id of the next car put on a driver's list. */
    public int nextCarId = 1;
    /** Plate → the vehicle's id (car_item_id), the same on every driver's list. */
    public final Map<String, String> vehicleIds = new HashMap<>();
    /** Account id → the driver's bank cards, in the order they were added. */
    public final Map<String, List<BankServices.Card>> bankCards = new HashMap<>();
    /** The key handed out by freight/init for the freight-monitoring reports. */
    public final String freightPublicKey = newItemId();

    public State(JsonObject data) {
        this.data = data == null ? new JsonObject() : data;
        Gson gson = new Gson();
        for (JsonElement se : list("shippers")) {
            JsonObject shipper = se.getAsJsonObject();
            JsonElement wbs = shipper.get("waybills");
            if (wbs == null || !wbs.isJsonArray()) continue;
            for (JsonElement we : wbs.getAsJsonArray()) {
                Waybill w = gson.fromJson(we, Waybill.class);
                w.shipperItemId = text(shipper, "itemId");
                w.shipperName = text(shipper, "name");
                w.shipperPhone = text(shipper, "phone");
                waybills.add(w);
            }
        }
        messages.loadNotices(list("notices"));
        JsonElement v = this.data.get("appVersion");
        if (v != null && v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            publishVersion(o.has("versionCode") ? o.get("versionCode").getAsInt() : 1, text(o, "versionName"),
                    text(o, "description"), o.has("isForce") ? o.get("isForce").getAsInt() : 0);
            if (o.has("type")) appVersion.type = o.get("type").getAsInt();
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The data file's string under {@code key}, or null. */
    public String dataText(String key) {
        return text(data, key);
    }

    public Waybill waybill(int id) {
        for (Waybill w : waybills) if (w.id == id) return w;
        return null;
    }

    // ---- star rates --------------------------------------------------------------------

    /** A star rate one party gave another (1–5 per aspect). */
    public static class Rate {
        public String acceptId;
        public String launchIdentity;
        public int multiple, serviceScore, interflowSafe, payTransport;
        /** What was rated and by whom, as the rate service sends them (custom, custom_id, launch_id, accept_identity, operator). */
        public String custom, customId, launchId, acceptIdentity, operator;
        public String createdAt;
    }

    /** Stores a rate for the accepting party {@code acceptId} given by a {@code launchIdentity} ("shipper" …). */
    public Rate addRate(String acceptId, String launchIdentity, int multiple, int serviceScore, int interflowSafe, int payTransport) {
        Rate r = new Rate();
        r.acceptId = acceptId;
        r.launchIdentity = launchIdentity;
        r.multiple = multiple;
        r.serviceScore = serviceScore;
        r.interflowSafe = interflowSafe;
        r.payTransport = payTransport;
        r.createdAt = now();
        rates.add(r);
        return r;
    }

    /**
     * The stored rates for {@code acceptId} from {@code launchIdentity}, followed by data.json's
     * seeded {@code rates}, whose acceptPhone is mapped to that phone's account now (so a driver
     * who registers later still gets them).
     */
    public List<Rate> ratesFor(String acceptId, String launchIdentity) {
        List<Rate> out = new ArrayList<>();
        for (Rate r : rates) {
            if (r.acceptId != null && r.acceptId.equals(acceptId) && r.launchIdentity != null && r.launchIdentity.equals(launchIdentity)) out.add(r);
        }
        for (JsonElement e : list("rates")) {
            JsonObject o = e.getAsJsonObject();
            User u = userByPhone(text(o, "acceptPhone"));
            if (u == null || !u.accountId.equals(acceptId) || !String.valueOf(text(o, "launch_identity")).equals(launchIdentity)) continue;
            Rate r = new Rate();
            r.acceptId = u.accountId;
            r.launchIdentity = launchIdentity;
            r.multiple = o.get("multiple").getAsInt();
            r.serviceScore = o.get("service_score").getAsInt();
            r.interflowSafe = o.get("interflow_safe").getAsInt();
            r.payTransport = o.get("pay_transport").getAsInt();
            out.add(r);
        }
        return out;
    }

    // ---- app version -------------------------------------------------------------------

    /** The announced version; its download address is made per request (it names this server). */
    public static class AppVersion {
        public int versionCode;
        public String versionName;
        public String description;
        public int isForce;
        public int type = 1;
        public String date;
        public String itemId;
    }

    public void publishVersion(int versionCode, String versionName, String description, int isForce) {
        appVersion.versionCode = versionCode;
        appVersion.versionName = versionName;
        appVersion.description = description;
        appVersion.isForce = isForce;
        appVersion.date = now();
        appVersion.itemId = newItemId();
    }

    /** Reads the data file; a missing file gives an empty object. */
    public static JsonObject loadData(Path file) {
        if (!Files.isRegularFile(file)) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new IllegalStateException(file + ": not a JSON object");
            return e.getAsJsonObject();
        } catch (IOException ex) {
            throw new IllegalStateException("cannot read " + file, ex);
        }
    }

    /** The data file's array under {@code key}, empty when absent. */
    public JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- ids, time, secrets -------------------------------------------------------------

    public String newItemId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users -----------------------------------------------------------------------

    /** The driver's identity verification (nothing filled in for a new driver). */
    public Identity identityOf(User u) {
        return identities.computeIfAbsent(u.accountId, Identity::new);
    }

    /** The driver's cars (empty for a new driver). */
    public List<Car> carsOf(User u) {
        return cars.computeIfAbsent(u.accountId, k -> new ArrayList<>());
    }

    /** The driver's bank cards (empty for a new driver). */
    public List<BankServices.Card> bankCardsOf(User u) {
        return bankCards.computeIfAbsent(u.accountId, k -> new ArrayList<>());
    }

    public User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public User createUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.itemId = newItemId();
        u.accountId = u.itemId;
        u.phone = phone;
        u.name = "司机" + phone.substring(phone.length() - 4);
        u.transAccount = phone;
        u.createdAt = now();
        u.updatedAt = u.createdAt;
        u.date = u.createdAt.substring(0, 10);
        if (password != null) setPassword(u, password);
        usersById.put(u.accountId, u);
        usersByPhone.put(phone, u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.salt = newItemId();
        u.passwordHash = hash(u.salt, password);
        u.updatedAt = now();
    }

    public boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.salt, password));
    }

    // ---- codes -------------------------------------------------------------------------

    /** Issues a fresh 6-digit code for (phone, type), replacing the previous one; returns its captcha_token. */
    public String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String captchaToken = newItemId();
        String old = latestCaptcha.put(phone + "/" + type, captchaToken);
        if (old != null) captchas.remove(old);
        captchas.put(captchaToken, new CodeTicket(phone, type, code, System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(phone, code);
        // No SMS provider here: the code goes to the log, where a person or a test reads it.
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        return captchaToken;
    }

    /** A valid access ticket is consumed and handed out; null when unknown, used or expired. */
    public AccessTicket takeAccess(String accessToken) {
        if (accessToken == null) return null;
        AccessTicket t = accessTickets.remove(accessToken);
        if (t == null || System.currentTimeMillis() > t.expiresAt) return null;
        return t;
    }

    public String issueAccess(CodeTicket t) {
        String token = newItemId();
        accessTickets.put(token, new AccessTicket(t.phone, t.type, t.code, System.currentTimeMillis() + ACCESS_TTL_MS));
        return token;
    }

    public void dropCaptcha(String captchaToken) {
        CodeTicket t = captchas.remove(captchaToken);
        if (t != null) latestCaptcha.remove(t.phone + "/" + t.type, captchaToken);
    }

    // ---- sessions ----------------------------------------------------------------------

    public Session newSession(User u) {
        String token = newItemId() + newItemId().substring(0, 8);
        Session s = new Session(token, u, System.currentTimeMillis() + TOKEN_TTL_S * 1000L);
        sessions.put(token, s);
        return s;
    }

    /** Ends every session of a user (after a password reset). */
    public void endSessions(User u) {
        List<String> gone = new ArrayList<>();
        for (Session s : sessions.values()) if (s.user == u) gone.add(s.token);
        for (String t : gone) sessions.remove(t);
    }
}
