// Stand-in for the app's backend (which can't be had here): the hot line, the announced app version and its download.
package server;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import static server.StubServer.obj;

/**
 * contactInfo answers data.json's {@code hotLine}. appVersionNews answers the version in
 * {@link State#appVersion} (data.json's {@code appVersion} at start, then whatever
 * {@link StubServer#publishVersion} announced), with an {@code appUrl} on this server:
 * GET /download/driver-&lt;versionName&gt;.apk, which needs no token.
 */
final class AppServices {
    private AppServices() {
    }

    /** Size of a served package body. */
    static final int APK_SIZE = 256 * 1024;

    private static final Pattern APK_PATH = Pattern.compile("/download/[A-Za-z0-9._-]+\\.apk");

    static void register(StubServer s) {
        s.service("Common.User.User.contactInfo", AppServices::contactInfo);
        s.service("Common.User.User.appVersionNews", AppServices::appVersion);
    }

    /** → HotLineModel {hotLine}. */
    static Object contactInfo(Call c) {
        String hotLine = c.state.dataText("hotLine");
        if (hotLine == null || hotLine.isEmpty()) throw new Refusal("暂无客服电话");
        return obj("hotLine", hotLine);
    }

    /** platform, type → AppVersionModel of the newest announced version. */
    static Object appVersion(Call c) {
        State.AppVersion v = c.state.appVersion;
        if (v.versionName == null) throw new Refusal("暂无版本信息");
        return obj("appUrl", c.baseUrl + "download/driver-" + v.versionName + ".apk",
                "date", v.date,
                "description", v.description,
                "isForce", v.isForce,
                "itemId", v.itemId,
                "type", v.type,
                "versionCode", v.versionCode,
                "versionName", v.versionName);
    }

    static boolean isApkPath(String path) {
        return APK_PATH.matcher(path).matches();
    }

    /**
     * The body served for a package name: {@link #APK_SIZE} bytes that depend only on the name (a
     * zip-like "PK" start, then a xorshift stream seeded by the name), so a download can be checked.
     */
    static byte[] apkBody(String name) {
        byte[] b = new byte[APK_SIZE];
        long x = 0x9E3779B97F4A7C15L;
        for (byte nb : name.getBytes(StandardCharsets.UTF_8)) x = (x ^ nb) * 0x100000001B3L;
        if (x == 0) x = 1;
        for (int i = 0; i < b.length; i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            b[i] = (byte) x;
        }
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 3;
        b[3] = 4;
        return b;
    }
}
