// Stand-in for the Baidu search SDK (not served) (a service): reverse geocoding is answered from the
// address book it is given (setAddressSource; the app's start fills it from the stand-in server's
// data), by the nearest known place; with no source or no place the result is RESULT_NOT_FOUND.
// The answer is posted to the main thread, as the real SDK calls back asynchronously.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    public interface AddressSource {
        /** The address nearest to the point, or null. */
        String addressAt(double latitude, double longitude);
    }

    private static AddressSource source;
    private OnGetGeoCoderResultListener listener;

    public static void setAddressSource(AddressSource s) { source = s; }

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng p = option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult r = new ReverseGeoCodeResult();
                String address = (source == null || p == null) ? null : source.addressAt(p.latitude, p.longitude);
                if (address == null) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                r.address = address;
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() { listener = null; }
}
