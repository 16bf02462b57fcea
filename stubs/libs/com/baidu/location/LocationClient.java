// Stand-in for the Baidu location SDK's client (com.baidu.location, not served; the real one is native code
// reading the device's positioning hardware). This machine has no such device: the position it reports is
// the setting the system property driver.location gives, "lat,lng,address,adCode" (e.g.
// "38.9712,117.7236,天津市滨海新区临港经济区,120116"; the address may hold commas). Without the setting there
// is no fix and the listeners hear nothing. Fixes arrive on the main thread, as the SDK delivers them.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The system property that stands for the device's position. */
    public static final String POSITION_PROPERTY = "driver.location";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locate = this::locate;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(locate);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(locate);
    }

    private void locate() {
        if (!started) return;
        BDLocation fix = fix(System.getProperty(POSITION_PROPERTY), option.isNeedAddress);
        if (option.onceLocation || option.scanSpan < 1000) {
            started = false;
        } else {
            main.postDelayed(locate, option.scanSpan);
        }
        if (fix == null) return;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
    }

    /** "lat,lng,address,adCode" → a fix; null when the setting is absent or not such a position. */
    static BDLocation fix(String setting, boolean withAddress) {
        if (setting == null) return null;
        String[] parts = setting.trim().split(",", -1);
        if (parts.length < 2) return null;
        double lat, lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException notAPosition) {
            return null;
        }
        String address = "", adCode = "";
        if (parts.length == 3) {
            address = parts[2].trim();
        } else if (parts.length > 3) {
            address = String.join(",", java.util.Arrays.copyOfRange(parts, 2, parts.length - 1)).trim();
            adCode = parts[parts.length - 1].trim();
        }
        return new BDLocation(lat, lng, withAddress ? address : null, withAddress ? adCode : null);
    }
}
