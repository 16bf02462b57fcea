/*
 * Shows a bottom sheet that describes one end of a recorded track: a title chosen for start or
 * end, a driver name, a plate, a route and a time. setTrackInfo fills all the text views in one
 * call. The close view, the back key or a tap outside closes the sheet. The views are final fields
 * found once in the constructor, and no callback is reported back to the caller.
 */
package com.alberen.driver.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class LocationShowPopup extends BasePopupWindow {

    /**
     * All view fields are final and are assigned once in the constructor from the inflated layout.
     */
    public final TextView closeView;
    public final TextView driverNameView;
    public final TextView plateView;
    public final TextView routeView;
    public final TextView timeView;
    public final TextView titleView;
    public final ImageView iconView;

    @SuppressLint("CheckResult")
    public LocationShowPopup(Context context) {
        super(context);
        setBackPressEnable(true);
        // Bottom gravity combined with the 100 px vertical slides below makes the sheet rise from
        // the lower edge and sink back toward it.
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);

        titleView = findViewById(R.id.location_show_title);
        iconView = findViewById(R.id.location_show_icon);
        driverNameView = findViewById(R.id.location_show_driver_name);
        plateView = findViewById(R.id.location_show_number);
        routeView = findViewById(R.id.location_show_route);
        timeView = findViewById(R.id.location_show_time);
        closeView = findViewById(R.id.tv_close);

        // A close tap runs dismiss() with no callback; throttled to one tap per second.
        RxView.clicks(this.closeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }


    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down over 450 ms, with a slow start and a fast finish.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // Rises 100 px into place over 450 ms with a slight overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    /**
     * isStart picks one of two fixed titles. The other four strings go to setText unchanged, so an
     * empty string clears its view.
     */
    public void setTrackInfo(boolean isStart, String driverName, String plate, String route, String time) {
        if (isStart) {
            titleView.setText("个人轨迹起点");
        } else {
            titleView.setText("个人轨迹终点");
        }

        driverNameView.setText(driverName);
        plateView.setText(plate);
        routeView.setText(route);
        timeView.setText(time);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_location_show);
    }
}
