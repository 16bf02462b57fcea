/*
 * Centered dialog that shows a fixed warning line with part of it highlighted, takes free text in
 * an input field, and closes on its one button. Outside taps neither close it nor pass through to
 * what lies behind. Inside onConfirm, the listener can read the typed text through getInputText,
 * since nothing here clears the field on dismiss.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirmation dialog with a text input and a single button. The listener is told only after dismiss().
 */
public class DrivingSurePopup extends BasePopupWindow {

    public TextView titleView;
    public EditText inputView;
    public ConfirmListener listener;

    public DrivingSurePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        titleView = findViewById(R.id.titleText);
        // Characters at index 4 to 7 get the red_primary color and a 1.1x size;
        // INCLUSIVE_EXCLUSIVE ends each span before index 8.
        SpannableString spannableString = new SpannableString("仔细核对车辆信息，如不正确请及时修改！");
        spannableString.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.red_primary)), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.1f), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        inputView = findViewById(R.id.inputText);
        // Throttled to one click per second; the popup closes before onConfirm runs.
        RxView.clicks(findViewById(R.id.confirmButton)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }


    /**
     * Returns the current text, or "" if nothing was typed.
     */
    public String getInputText() {
        return inputView.getText().toString();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_driving_sure);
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
        // Slides 100 px down on close.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(overshootInterpolator);
        return animation;
    }

    /**
     * Fired after dismiss(); call getInputText() inside it to get the typed value.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
