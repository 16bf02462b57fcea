// Stand-in for the Baidu map SDK (not served): a drawn marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }

    public Bundle getExtraInfo() { return ((MarkerOptions) options).extraInfo; }
    public LatLng getPosition() { return ((MarkerOptions) options).position; }
}
