/*
 * Two-button dialog with a heading that does not close when the user taps outside it. Each button
 * runs its own listener, if set, and then closes the popup. Both listeners are public fields with
 * no setters. showTexts only fills the heading and the button labels, so callers call
 * showPopupWindow themselves afterwards.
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

public class ConfirmTwoPopup extends BasePopupWindow {

    /**
     * secondaryButton holds the confirmButton view and primaryButton the primaryText view.
     */
    public TextView titleView;
    public TextView secondaryButton;
    public TextView primaryButton;

    /**
     * Assigned directly by callers; either may be null.
     */
    public SecondaryListener secondaryListener;
    public PrimaryListener primaryListener;
    @SuppressLint("CheckResult")
    public ConfirmTwoPopup(Context context) {
        super(context);
        setBackPressEnable(false);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        // Outside taps do not close the dialog; the two buttons and back press do.
        setOutSideDismiss(false);
        titleView = findViewById(R.id.headerText);
        secondaryButton = findViewById(R.id.confirmButton);
        primaryButton = findViewById(R.id.primaryText);
        // Clicks on cancelButton2, not on primaryButton, fire primaryListener.
        RxView.clicks(findViewById(R.id.cancelButton2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each callback runs before dismiss() and is skipped while its listener field is null.
                if (primaryListener != null) {
                    primaryListener.onPrimaryClick();
                }
                dismiss();
            }
        });
        // Throttled to one click per second, like the other button.
        RxView.clicks(secondaryButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (secondaryListener != null) {
                    secondaryListener.onSecondaryClick();
                }
                dismiss();
            }
        });

    }

    /**
     * Sets the texts only. Unlike showMessage in the other popups, it does not call showPopupWindow().
     */
    public void showTexts(String title, String primaryText, String secondaryText) {
        TextViewUtils.setText(titleView, title);
        TextViewUtils.setText(primaryButton, primaryText);
        TextViewUtils.setText(secondaryButton, secondaryText);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_confirm_two_button);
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

    /**
     * Fired from the cancelButton2 click, before dismiss().
     */
    public interface PrimaryListener {
        void onPrimaryClick();
    }

    /**
     * Fired from the secondaryButton click, before dismiss().
     */
    public interface SecondaryListener {
        void onSecondaryClick();
    }
}
