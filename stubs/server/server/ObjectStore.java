// Stand-in for the app's backend (which can't be had here): the object storage the app uploads to, its access keys and the registered files.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * In memory: the objects of each bucket (bytes by key), the temporary access keys handed to
 * drivers, and the files registered by the storage callback (item id → a copy of the object's
 * bytes, its bucket and key). Callers hold the lock on the {@link State} that owns this store.
 */
public class ObjectStore {
    /** The bucket the drivers' documents go to (DNS-valid, as both storage SDKs require). */
    public static final String BUCKET = "driver-docs";
    public static final long KEY_TTL_MS = 60 * 60 * 1000L;
    /** A key with less left than this is replaced when credentials are asked for again. */
    static final long KEY_RENEW_MS = 5 * 60 * 1000L;
    public static final int MAX_OBJECT_BYTES = 20 * 1024 * 1024;

    /** A stored object. */
    public static class StoredObject {
        public final String bucket, key, contentType, md5;
        public final byte[] bytes;
        /** Account id of the driver whose access key uploaded it. */
        public final String ownerId;
        public final long storedAt;

        StoredObject(String bucket, String key, byte[] bytes, String contentType, String ownerId, long storedAt) {
            this.bucket = bucket;
            this.key = key;
            this.bytes = bytes;
            this.contentType = contentType;
            this.ownerId = ownerId;
            this.storedAt = storedAt;
            this.md5 = md5Hex(bytes);
        }
    }

    /** A temporary access key handed out to one driver for one bucket. */
    public static class AccessKey {
        public final String id, secret, securityToken, bucket, ownerId;
        public final long expiresAt;

        AccessKey(String id, String secret, String securityToken, String bucket, String ownerId, long expiresAt) {
            this.id = id;
            this.secret = secret;
            this.securityToken = securityToken;
            this.bucket = bucket;
            this.ownerId = ownerId;
            this.expiresAt = expiresAt;
        }
    }

    /** A file registered by the storage callback: the object's bytes as they were then. */
    public static class StoredFile {
        public final String itemId, bucket, key, ownerId, identityId, etag, createdAt;
        public final byte[] bytes;

        StoredFile(String itemId, StoredObject o, String ownerId, String identityId) {
            this.itemId = itemId;
            this.bucket = o.bucket;
            this.key = o.key;
            this.bytes = o.bytes;
            this.ownerId = ownerId;
            this.identityId = identityId;
            this.etag = o.md5;
            this.createdAt = State.now();
        }

        /** Where the object is served: {@code serverUrl} (with or without the final "/") + bucket + "/" + key. */
        public String url(String serverUrl) {
            String base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
            return base + encodePath(bucket) + "/" + encodePath(key);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, StoredObject>> buckets = new HashMap<>();
    private final Map<String, AccessKey> keys = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private int nextFile = 1;

    // ---- access keys -------------------------------------------------------------------

    /** The driver's current access key for {@link #BUCKET}, a new one when none is left with 5 minutes to run. */
    public AccessKey keyFor(String ownerId) {
        long now = System.currentTimeMillis();
        for (AccessKey k : keys.values()) {
            if (k.ownerId.equals(ownerId) && k.bucket.equals(BUCKET) && k.expiresAt - now > KEY_RENEW_MS) return k;
        }
        AccessKey k = new AccessKey("STS." + token(16), token(24), token(48), BUCKET, ownerId, now + KEY_TTL_MS);
        keys.put(k.id, k);
        return k;
    }

    /** A key this server handed out, or null. */
    public AccessKey key(String accessKeyId) {
        return accessKeyId == null ? null : keys.get(accessKeyId);
    }

    /**
     * The storage set-up handed to the app (OssBaseInfoModel): the driver's key, the bucket and this
     * server as the endpoint ({@code serverUrl} without its final "/", scheme kept: the OSS SDK
     * refuses a bare IP and defaults to https). The callback fields are empty: the app registers
     * an upload itself through the storage callback service.
     */
    public Map<String, Object> credentials(String ownerId, String serverUrl) {
        AccessKey k = keyFor(ownerId);
        String endpoint = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AccessKeyId", k.id);
        m.put("AccessKeySecret", k.secret);
        m.put("bucket", k.bucket);
        m.put("callbackBody", "");
        m.put("callbackBodyType", "");
        m.put("callbackUrl", "");
        m.put("endpoint", endpoint);
        m.put("Expiration", iso8601(k.expiresAt));
        m.put("SecurityToken", k.securityToken);
        return m;
    }

    // ---- objects -----------------------------------------------------------------------

    public StoredObject put(String bucket, String key, byte[] bytes, String contentType, String ownerId) {
        StoredObject o = new StoredObject(bucket, key, bytes, contentType, ownerId, System.currentTimeMillis());
        buckets.computeIfAbsent(bucket, b -> new HashMap<>()).put(key, o);
        return o;
    }

    public StoredObject get(String bucket, String key) {
        Map<String, StoredObject> b = buckets.get(bucket);
        return b == null ? null : b.get(key);
    }

    /** The objects stored under {@code key} in any bucket, newest first. */
    public List<StoredObject> findKey(String key) {
        List<StoredObject> out = new ArrayList<>();
        for (Map<String, StoredObject> b : buckets.values()) {
            StoredObject o = b.get(key);
            if (o != null) out.add(o);
        }
        out.sort((a, b) -> Long.compare(b.storedAt, a.storedAt));
        return out;
    }

    // ---- registered files --------------------------------------------------------------

    public StoredFile register(StoredObject o, String ownerId, String identityId) {
        StoredFile f = new StoredFile("f" + nextFile++, o, ownerId, identityId);
        files.put(f.itemId, f);
        return f;
    }

    /** The registered file with that item id, or null. */
    public StoredFile file(String itemId) {
        return itemId == null ? null : files.get(itemId);
    }

    /** Where the file of an item id is served ({@link StoredFile#url}), "" when none is registered under it. */
    public String fileUrl(String itemId, String serverUrl) {
        StoredFile f = file(itemId);
        return f == null ? "" : f.url(serverUrl);
    }

    // ---- helpers -----------------------------------------------------------------------

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String iso8601(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Percent-encodes a path (UTF-8; "/" kept, a space as %20). */
    static String encodePath(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~/".indexOf(c) >= 0) {
                sb.append((char) c);
            } else {
                sb.append('%').append(String.format("%02X", c));
            }
        }
        return sb.toString();
    }
}
