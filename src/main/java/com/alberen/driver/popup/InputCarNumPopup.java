/*
 * Shows a centered popup where a plate number is typed, checked as non-empty, and handed on
 * through a two-method listener. The constructor wires three tappable views: a close control that
 * only notifies onCancel, a cancel button that only dismisses, and a submit view that checks
 * getCarNum before it dismisses and calls onConfirm. Neither callback carries the value, so the
 * listener reads it back through getCarNum. The back key is enabled as a way to close the popup.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class InputCarNumPopup extends BasePopupWindow {
    public EditText carNumInput;
    public TextView hintView, submitView;

    public InputCarNumPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);

        // These lookups rely on the content view from onCreateContentView being inflated by the
        // time super(context) returns.
        carNumInput = findViewById(R.id.input_car_num_input);
        hintView = findViewById(R.id.tv_content);
        submitView = findViewById(R.id.tv_sure);

        // This close control only notifies onCancel; dismiss() is not called here, so the listener
        // decides what happens next.
        RxView.clicks(findViewById(R.id.input_car_num_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });

        // This cancel button only runs dismiss() and sends no callback.
        RxView.clicks(findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // Throttled like the other controls, so a double tap within one second submits only once.
        RxView.clicks(submitView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // getCarNum trims, so input made only of spaces counts as empty: "  "
                        // becomes "", the toast is shown and the popup stays open.
                        if (TextUtils.isEmpty(getCarNum())){
                            ToastUtils.show("请输入车牌号");
                            return;
                        }
                        // dismiss() runs before onConfirm; by the time the listener is called, the input
                        // has passed the empty check.
                        dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
    }

    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // The view slides from its place to 100 px lower over 450 ms. The negative tension gives a
        // slow start with a small backward dip and a fast finish.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // The view rises from 100 px below into place over 450 ms and overshoots slightly before
        // it settles.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_input_car_num);
    }

    /**
     * Trims leading and trailing whitespace, so " AB123 " returns "AB123". The submit check and
     * the listener both see this trimmed value.
     */
    public String getCarNum() {
        return carNumInput.getText().toString().trim();
    }

    /**
     * 点击确定的回调接口
     */
    public interface OnCarNumListener {
        /**
         * Called after the popup has been dismissed, and only when the trimmed number is
         * non-empty.
         */
        void onConfirm();
        /**
         * Called from the close control while the popup is still showing.
         */
        void onCancel();
    }

    /**
     * A null listener turns submit into a plain dismiss and makes the close control do nothing.
     */
    public OnCarNumListener listener;

    public void setListener(OnCarNumListener listener) {
        this.listener = listener;
    }

}
