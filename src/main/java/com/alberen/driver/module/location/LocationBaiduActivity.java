/*
 * Draws a vehicle track and a GPS track on a Baidu map for one order. initData asks the presenter
 * for the vehicle track by ITEMID. Its callback showBaiduLine places the start and end markers,
 * queues a blue line, centres the camera and then asks for GPS points by ORDERID. showGpsLine adds
 * the red line and the GPS markers and draws every queued line at once. Its marker-click listener
 * reverse-geocodes the tapped GPS point and shows a popup with the loading or unloading details.
 * The MapView's pause, resume and destroy follow the activity lifecycle.
 */
package com.alberen.driver.module.location;

import com.alberen.driver.R;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BaiduLineBean;
import com.alberen.driver.bean.remote.GpsLineBean;
import com.alberen.driver.popup.LocationShowPopup;

import app.track.TrackPresenter;
import app.track.TrackView;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹图
 */
public class LocationBaiduActivity extends BaseActivity<TrackPresenter> implements TrackView {

    /**
     * Looked up in onCreate; every map call below goes through baiduMap taken from it.
     */
    public MapView mapView;
    public BaiduMap baiduMap;

    /**
     * Each inner list is one point in the order [longitude, latitude], as read in showBaiduLine.
     */
    public List<List<Double>> routePoints = new ArrayList<>();
    public List<LatLng> latLngs = new ArrayList<>();
    /**
     * Polylines are collected here and reach the map only through addOverlays in showGpsLine or
     * showTrackError.
     */
    public List<OverlayOptions> overlays = new ArrayList<>();
    public LocationShowPopup locationPopup;
    public MarkerOptions startMarker, endMarker;
    public MarkerOptions gpsStartMarker, gpsEndMarker = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_baidu;
    }

    @Override
    public void initData() {
        // Without ITEMID nothing is loaded, and because the GPS request is made from
        // showBaiduLine, no GPS points are loaded either.
        String itemId = getIntent().getStringExtra("ITEMID");
        if (EmptyUtils.isNotEmpty(itemId)) {
            presenter.loadBaiduLocus(itemId);//车辆轨迹
        }
    }

    @Override
    public void initView() {
        initBackAction();
        locationPopup = new LocationShowPopup(this);
    }

    @Override
    public TrackPresenter createPresenter() {
        return new TrackPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById can only find bmapView once super.onCreate has run.
        mapView = findViewById(R.id.bmapView);
        // 获取 BaiduMap 对象
        baiduMap = mapView.getMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在 Activity 执行 onDestroy 时执行 MapView.onDestroy()
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在 Activity 执行 onPause 时执行 MapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在 Activity 执行 onResume 时执行 MapView. onResume ()
        mapView.onResume();
    }

    @Override
    public void showBaiduLine(BaiduLineBean bean) {
        // routePoints is replaced, but latLngs is only appended to, so a second call adds to the
        // earlier points.
        routePoints = bean.getPoints();
        if (routePoints.size() > 0) {
            for (int i = 0; i < routePoints.size(); i++) {
                // Index 1 is latitude and index 0 is longitude, e.g. [117.2, 39.1] becomes
                // LatLng(39.1, 117.2).
                LatLng point = new LatLng(routePoints.get(i).get(1), routePoints.get(i).get(0));
                latLngs.add(point);
            }
            if (latLngs.size() > 0) {
                // One point gets only the end marker; two or more put the start marker on the
                // first point and the end marker on the last.
                if (latLngs.size() == 1) {
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end);
                    endMarker = new MarkerOptions().position(latLngs.get(0)).icon(icon);
                } else {
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start);
                    startMarker = new MarkerOptions().position(latLngs.get(0)).icon(icon);
                    BitmapDescriptor iconOfEnd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end);
                    endMarker = new MarkerOptions().position(latLngs.get(latLngs.size() - 1)).icon(iconOfEnd);
                }
                baiduMap.addOverlay(startMarker);
                baiduMap.addOverlay(endMarker);
                // The blue line is queued, not drawn; it is drawn together with the GPS line
                // later.
                OverlayOptions mPolyline = new PolylineOptions()
                        .width(6)
                        .color(Color.BLUE)
                        .points(latLngs);

                overlays.add(mPolyline);

                // Zoom level 10, centred on the first track point.
                moveMapTo(latLngs.get(0).latitude, latLngs.get(0).longitude, 10f);
            }
        }
        // With no track points, the camera moves to the fixed default position.
        if (latLngs.size() <= 0) {
            moveMapTo(39.090634, 117.209015, 10f);
        }
        // The GPS request is made only after the vehicle track has arrived; without ORDERID,
        // showGpsLine is never reached from here.
        String orderId = getIntent().getStringExtra("ORDERID");
        if (EmptyUtils.isNotEmpty(orderId)) {
            presenter.loadGpsPoints(orderId);
        }
    }

    /**
     * 显示gps点
     */
    @Override
    public void showGpsLine(GpsLineBean bean) {
        // Local list that the marker-click listener captures to pick the first or last GPS point.
        List<LatLng> list = new ArrayList<>();
        if (bean.getPoints().size() > 0) {
            for (int i = 0; i < bean.getPoints().size(); i++) {
                // Points arrive as strings in [longitude, latitude] order; a value that is not a
                // number makes parseDouble throw.
                list.add(new LatLng(Double.parseDouble(bean.getPoints().get(i).get(1)), Double.parseDouble(bean.getPoints().get(i).get(0))));
            }
            Log.e("shuju", "-----getGpsDataSuccess------" + list.size());
            // Markers and the red line need more than two points, e.g. two points skip to the else
            // branch, which only draws the queued lines.
            if (list.size() > 2) {
                BitmapDescriptor gpsStartIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gps_start);
                gpsStartMarker = new MarkerOptions().position(list.get(0)).icon(gpsStartIcon);
                // The gpsIcon extra tells the click listener which end was tapped; vehicle markers
                // carry no extra.
                Bundle gpsStartBundle = new Bundle();
                gpsStartBundle.putString("gpsIcon", "startGpsIcon");//绑定事件
                gpsStartMarker.extraInfo(gpsStartBundle);
                BitmapDescriptor gpsEndIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gps_end);
                gpsEndMarker = new MarkerOptions().position(list.get(list.size() - 1)).icon(gpsEndIcon);
                Bundle gpsEndBundle = new Bundle();
                gpsEndBundle.putString("gpsIcon", "endGpsIcon");//绑定事件
                gpsEndMarker.extraInfo(gpsEndBundle);

                if (gpsStartMarker != null) {
                    baiduMap.addOverlay(gpsStartMarker);
                }
                if (gpsEndMarker != null) {
                    baiduMap.addOverlay(gpsEndMarker);
                }
                OverlayOptions mPolyline = new PolylineOptions()
                        .width(6)
                        .color(Color.RED)
                        .points(list);
                overlays.add(mPolyline);
                // Draws the blue vehicle line and the red GPS line in one call.
                baiduMap.addOverlays(overlays);

                // A fresh listener replaces the previous one each time GPS points arrive.
                baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Bundle bundle = marker.getExtraInfo();
                        // 车辆轨迹的起终点标记没有附加信息
                        if (bundle == null) {
                            // Returning false leaves the click to the map's default handling.
                            return false;
                        }
                        String icon = bundle.getString("gpsIcon");
                        // 逆地理编码查询出两个Marker经纬度对应的地址信息
                        GeoCoder geoCoder = GeoCoder.newInstance();
                        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult result) {
                                if (result != null) {
                                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                                    }
                                }
                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                                // Destroyed at once, before the result is used, so every click
                                // releases its own geocoder.
                                geoCoder.destroy();
                                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                                    //获取反向地理编码结果
                                    if (icon.equals("startGpsIcon")) {
                                        if (bean.getLoadingLl() != null && !bean.getLoadingLl().isEmpty()) {
                                            // The comma-separated value is split and its first two
                                            // parts go to the popup, e.g. "a,b" gives "a" and "b";
                                            // a value without a comma leaves index 1 out of range.
                                            String loadLl[] = bean.getLoadingLl().split(",");
                                            // The popup is filled and shown only when it is not
                                            // already showing, so repeated taps don't overwrite
                                            // open details.
                                            if (!getLocationPopup(LocationBaiduActivity.this).isShowing()) {
                                                getLocationPopup(LocationBaiduActivity.this).setTrackInfo(true, result.getAddress(), bean.getLoadingLlTime(), loadLl[0], loadLl[1]);
                                                getLocationPopup(LocationBaiduActivity.this).showPopupWindow();
                                            }
                                        }
                                    } else {
                                        if (bean.getUnloadLl() != null && !bean.getUnloadLl().isEmpty()) {
                                            String unloadLl[] = bean.getUnloadLl().split(",");
                                            if (!getLocationPopup(LocationBaiduActivity.this).isShowing()) {
                                                getLocationPopup(LocationBaiduActivity.this).setTrackInfo(false, result.getAddress(), bean.getUnloadLlTime(), unloadLl[0], unloadLl[1]);
                                                getLocationPopup(LocationBaiduActivity.this).showPopupWindow();
                                            }
                                        }
                                    }
                                    return;
                                }
                                // Reached when the result is null or has an error.
                                Toast.makeText(LocationBaiduActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                                        .show();
                            }
                        });
                        // 设置反地理经纬度坐标
                        if (icon.equals("startGpsIcon")) {
                            LatLng latLngStart = list.get(0);
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLngStart));
                        } else {
                            LatLng latLngEnd = list.get(list.size() - 1);
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLngEnd));
                        }
                        return false;
                    }
                });
            } else {
                // With one or two GPS points, only the queued vehicle line is drawn.
                if (overlays.size() > 0) {
                    baiduMap.addOverlays(overlays);
                }
            }
        }

        // With no GPS points, the queued vehicle track is added. The map moves to the default
        // position only when there is no vehicle track either.
        if (list.size() <= 0) {
            if (overlays.size() > 0) {
                baiduMap.addOverlays(overlays);
            }
            if (latLngs.size() <= 0) {
                moveMapTo(39.090634, 117.209015, 10f);//无数据时默认位置
            }
        }
    }

    /**
     * Gives the geocoder callback the popup made in initView.
     */
    public static LocationShowPopup getLocationPopup(LocationBaiduActivity activity) {
        return activity.locationPopup;
    }

    @Override
    public void showTrackError(String errMsg) {
        // A failed track load still draws any line already queued.
        if (overlays.size() > 0) {
            baiduMap.addOverlays(overlays);
        }
    }

    /**
     * Builds a map status from the target point and zoom, and animates the camera to it rather
     * than jumping.
     */
    public final void moveMapTo(double latitude, double longitude, float zoom) {
        LatLng latlng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(zoom);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

}
