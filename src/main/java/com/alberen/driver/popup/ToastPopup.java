/*
 * Centered toast-style popup, without dimming or blur, that shows a message with a success icon,
 * with no icon, or with a spinner. show(), showSuccess() and showLoading() fill the views created
 * in onCreateContentView() and then call the overridden showPopupWindow(). That method restarts
 * the popup and, unless showLoading() cleared autoDismiss, starts a timer that calls dismiss()
 * after countdown seconds. onDismiss() disposes the timer, and autoDismiss returns to true after
 * each show, so only the call that cleared it skips the timer.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alberen.driver.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.util.Logger;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * description  : 自定义吐司弹窗
 */
public class ToastPopup extends BasePopupWindow {
    public View rootView;
    public ImageView iconView;
    public TextView messageView;
    public ProgressBar loadingView;
    /**
     * Subscription of the current countdown; replaced on each auto-dismiss show and disposed in
     * onDismiss().
     */
    public Disposable timerDisposable;
    /**
     * 倒计时秒
     */
    public int countdown = 3;
    /**
     * Read once per showPopupWindow() call and then reset to true, so false lasts for a single
     * show.
     */
    public boolean autoDismiss = true;

    public ToastPopup(Context context) {
        super(context);
        setBlurBackgroundEnable(false);
        // Alpha 00 makes the background behind the toast fully transparent, so the screen is not
        // dimmed.
        setBackgroundColor(Color.parseColor("#00000000"));
        setBackPressEnable(true);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        rootView = createPopupById(R.layout.layout_popup_toast);
        // These fields are assigned only in onCreateContentView(), so they are null until onCreateContentView() has run.
        iconView = rootView.findViewById(R.id.image_icon);
        messageView = rootView.findViewById(R.id.tv_message);
        loadingView = rootView.findViewById(R.id.loadingView);
        return rootView;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Leaves by moving 350 px up over 450 ms; the -4 tension first pushes it about 18 px down
        // (0.053 × 350).
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -350f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Drops in from 350 px above over 450 ms, going about 13 px (0.037 × 350) below its place
        // before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -350f, 0f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    /**
     * 重新显示弹窗，需要自动消失时开始倒计时
     */
    @Override
    public void showPopupWindow() {
        // Calling a show method while visible dismisses first, so the new message replaces the old
        // one and plays the show animation again.
        if (isShowing()) {
            dismiss();
        }
        super.showPopupWindow();
        if (autoDismiss) {
            // intervalRange(0, countdown + 1, 0, 1 s) emits 0, 1, …, countdown at 0 s, 1 s, …;
            // with countdown = 3 that is 0 to 3, and tick 3 at 3 s triggers the dismiss. observeOn
            // puts each tick on the main thread, where dismiss() runs.
            timerDisposable = Flowable.intervalRange(0, countdown + 1, 0, 1, TimeUnit
                    .SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe
                    (new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            //隐藏吐司弹窗
                            if (countdown - aLong == 0) {
                                // Restores the default, so a custom countdown set before a show
                                // lasts only until one countdown runs out.
                                countdown = 3;
                                dismiss();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error("throwable:" + throwable.getMessage());
                        }
                    });
        }
        // Reset after the check, so the next show auto-dismisses unless showLoading() clears the
        // flag again.
        autoDismiss = true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops a pending countdown so its tick cannot run dismiss() after the popup is gone.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void showSuccess(String message) {
        messageView.setText(message);
        // Hides the spinner a previous showLoading() may have left visible.
        loadingView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.mipmap.ic_success);
        showPopupWindow();
    }


    public void show(String message) {
        messageView.setText(message);
        loadingView.setVisibility(View.GONE);
        // Text only, with no icon or spinner; closes after countdown seconds.
        iconView.setVisibility(View.GONE);
        showPopupWindow();
    }

    public void showLoading(String msg) {
        // Must be set before showPopupWindow(), which reads it to decide whether to start the countdown.
        autoDismiss = false;
        messageView.setText(msg);
        // With autoDismiss false no timer starts, so this popup stays until dismiss() is called or
        // the back key is pressed.
        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        showPopupWindow();
    }
}
