/*
 * Single-message dialog with a confirm button and one cancel view. The constructor finds the
 * message and button views and wires throttled click streams; showMessage fills the text and shows
 * the popup. The confirm path reports through ConfirmOnlyListener, a public field with no setter,
 * so callers assign it directly.
 */
package com.alberen.driver.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;

import app.util.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopup extends BasePopupWindow {
    /**
     * Filled in the constructor from the dialog_confirm_only layout.
     */
    public TextView messageView;
    public TextView confirmButton;

    /**
     * Null is allowed; confirm then just closes.
     */
    public ConfirmOnlyListener listener;
    /**
     * Suppresses the lint warning for the Disposables that subscribe() returns and this class does
     * not keep.
     */
    @SuppressLint("CheckResult")
    public ConfirmPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        messageView = findViewById(R.id.messageText);
        confirmButton = findViewById(R.id.confirmButton);
        // cancelButton2 only calls dismiss(); no callback fires on cancel.
        RxView.clicks(findViewById(R.id.cancelButton2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        // The first click passes; later clicks within one second are dropped.
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // onConfirm runs before dismiss(), the opposite order to ConfirmOrCancelPopup.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

    }

    /**
     * The message is set first, then showPopupWindow() is called.
     */
    public void showMessage(String message) {
        TextViewUtils.setText(messageView, message);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_confirm_only);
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
        // Mirror of the show animation: slides 100 px down when closing.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    /**
     * Called at most once per click that passes the throttle.
     */
    public interface ConfirmOnlyListener {
        void onConfirm();
    }
}
