/*
 * Centered dialog whose only job is to close itself; it registers no listener and reports nothing.
 * The constructor wires cancelButton with a plain click listener and cancelButton2 through a
 * throttled click stream.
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

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * Dialog with two close paths that both call dismiss() and notify nobody.
 */
public class ExitPopup extends BasePopupWindow {
    /**
     * Holds the cancelButton view; the layout comes from dialog_exit.
     */
    public TextView closeButton;

    public ExitPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        closeButton = findViewById(R.id.cancelButton);
        // Not throttled, unlike cancelButton2, so every tap calls dismiss().
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first click in each one-second window passes; the rest are dropped.
        RxView.clicks(findViewById(R.id.cancelButton2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_exit);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Enters by sliding 100 px up over 450 ms, with a small overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Leaves by sliding 100 px down over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }
}
