/*
 * Centered prompt that sends the user to the authentication center screen. The constructor finds
 * the message and button views and wires throttled click streams: two cancel views that only
 * close, and the auth button, which closes and then starts AuthCenterActivity. No listener is
 * involved, so the caller only constructs and shows it.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.module.auth.AuthCenterActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class GoAuthPopup extends BasePopupWindow {

    /**
     * titleView holds the messageText view and authButton the confirmButton view; this class sets
     * neither text.
     */
    public TextView titleView;
    public TextView authButton;

    public GoAuthPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);

        titleView = findViewById(R.id.messageText);
        authButton = findViewById(R.id.confirmButton);

        // Both cancel buttons only call dismiss(), throttled to one click per second.
        RxView.clicks(findViewById(R.id.cancelButton)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(findViewById(R.id.cancelButton2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        // Throttled, so a double tap within one second does not start the screen twice.
        RxView.clicks(authButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // dismiss() runs before the activity starts.
                dismiss();
                // Uses the constructor's context, not getContext(), and adds no FLAG_ACTIVITY_NEW_TASK.
                // That requires an Activity context, since startActivity from other contexts
                // without that flag throws.
                Intent intent = new Intent(context, AuthCenterActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_go_auth);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides 100 px up into place over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down when closing.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }
}
