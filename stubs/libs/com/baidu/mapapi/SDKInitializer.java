// Stand-in for the Baidu map SDK's initializer (not served; a renderer and a service): it records the
// privacy consent and coordinate type and starts nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("privacy consent must be given before initialize");
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
