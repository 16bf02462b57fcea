// Stand-in for the Baidu map SDK (not served) (a renderer): a plain View that draws the overlays
// of its BaiduMap (polylines as lines, markers as dots) scaled into its bounds.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public BaiduMap getMap() { return map; }

    /**
     * Empty lifecycle hooks here; the real MapView pauses, resumes and releases its map rendering
     * in these.
     */
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> all = new ArrayList<>();
        for (Overlay o : map.overlays) {
            if (o.options instanceof PolylineOptions) all.addAll(((PolylineOptions) o.options).points);
            else if (o.options instanceof MarkerOptions && ((MarkerOptions) o.options).position != null) all.add(((MarkerOptions) o.options).position);
        }
        // The drawing stretches the box of all overlay points to fill the view and ignores the
        // status set by animateMapStatus, unlike the real map, which shows its tiles centred on
        // the status target at its zoom; a lone point gives a zero span, floored to 1e-6, so it
        // lands at x 0 and y the full height.
        if (all.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude); maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude); maxLng = Math.max(maxLng, p.longitude);
        }
        double spanLat = Math.max(maxLat - minLat, 1e-6), spanLng = Math.max(maxLng - minLng, 1e-6);
        for (Overlay o : map.overlays) {
            if (o.options instanceof PolylineOptions) {
                PolylineOptions p = (PolylineOptions) o.options;
                paint.setColor(p.color);
                paint.setStrokeWidth(p.width);
                for (int i = 1; i < p.points.size(); i++) {
                    LatLng a = p.points.get(i - 1), b = p.points.get(i);
                    canvas.drawLine(x(a, minLng, spanLng), y(a, minLat, spanLat), x(b, minLng, spanLng), y(b, minLat, spanLat), paint);
                }
            } else if (o.options instanceof MarkerOptions && ((MarkerOptions) o.options).position != null) {
                LatLng a = ((MarkerOptions) o.options).position;
                // A marker is a plain dot whatever icon its options carry, where the real map
                // draws the icon.
                paint.setColor(0xFF000000);
                canvas.drawCircle(x(a, minLng, spanLng), y(a, minLat, spanLat), 8, paint);
            }
        }
    }

    private float x(LatLng p, double minLng, double spanLng) {
        return (float) ((p.longitude - minLng) / spanLng * getWidth());
    }

    private float y(LatLng p, double minLat, double spanLat) {
        return (float) (getHeight() - (p.latitude - minLat) / spanLat * getHeight());
    }
}
