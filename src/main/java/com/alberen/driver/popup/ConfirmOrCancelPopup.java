/*
 * Centered two-choice dialog with a title, a message and a confirm button. The constructor looks
 * up the views and wires throttled click streams for two cancel views and for confirm.
 * showTitleAndMessage and showMessage fill the texts and show the popup in one call, so the
 * listener should be set before either is called.
 */
package com.alberen.driver.popup;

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

/**
 * Two-button dialog. Only confirm reports to the listener; both cancel buttons just call dismiss().
 */
public class ConfirmOrCancelPopup extends BasePopupWindow {

    /**
     * Set once in the constructor from the layout built by onCreateContentView.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;

    /**
     * Read at click time; while it is null, confirm only closes.
     */
    public ConfirmOrCancelListener listener;

    public ConfirmOrCancelPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);

        titleView = findViewById(R.id.titleText);
        messageView = findViewById(R.id.messageText);
        confirmButton = findViewById(R.id.confirmButton);
        // throttleFirst keeps the first click and drops the others for one second, so a double tap
        // calls dismiss() once.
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

        // dismiss() runs before onConfirm, the opposite order to ConfirmPopup.
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

    }

    public void setListener(ConfirmOrCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Forces the title visible before filling it. Both texts are set before showPopupWindow() runs.
     */
    public void showTitleAndMessage(String title, String message) {
        titleView.setVisibility(View.VISIBLE);
        TextViewUtils.setText(titleView, title);
        TextViewUtils.setText(messageView, message);
        showPopupWindow();
    }

    /**
     * Leaves the title's visibility and text as they were, so text from an earlier
     * showTitleAndMessage stays on screen.
     */
    public void showMessage(String message) {
        TextViewUtils.setText(messageView, message);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_confirm_or_cancel);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides up 100 px into place over 450 ms, with a slight overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides back down 100 px over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    /**
     * Single callback, fired after dismiss() when confirm is clicked.
     */
    public interface ConfirmOrCancelListener {
        void onConfirm();
    }
}
