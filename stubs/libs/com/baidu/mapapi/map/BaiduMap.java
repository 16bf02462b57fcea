// Stand-in for the Baidu map SDK (not served) (a renderer): keeps the overlays it is given (the
// MapView draws them) and the last map status; a marker click is handed to the listener by
// performMarkerClick, which the MapView calls when a drawn marker is tapped.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus mapStatus;
    OnMarkerClickListener markerClickListener;
    final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) throw new IllegalArgumentException("overlay options must not be null");
        Overlay overlay = options instanceof MarkerOptions ? new Marker((MarkerOptions) options) : new Overlay(options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.mapStatus = update.status;
        view.invalidate();
    }

    public MapStatus getMapStatus() { return mapStatus; }

    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
