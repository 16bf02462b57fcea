/*
 * Shows a centered modal with two text inputs and an underlined text view, and reports a confirm
 * tap to one listener. The constructor looks up the views and wires the confirm button. The
 * listener gets no arguments, so the caller reads the entered values through getNumber and
 * getName, usually from inside onConfirm. Outside taps neither close the popup nor pass through to
 * what lies behind it.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.graphics.Paint;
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

public class IDCardSurePopup extends BasePopupWindow {

    public TextView underlineView;
    public EditText numberInput, nameInput;

    public IDCardSurePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        // These lookups rely on the content view from onCreateContentView already being inflated
        // when super(context) returns.
        underlineView = findViewById(R.id.id_card_sure_trade_to_manual);
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        underlineView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        numberInput = findViewById(R.id.id_card_sure_number);
        nameInput = findViewById(R.id.id_card_sure_name);

        // throttleFirst lets the first tap through and drops any further taps within one second,
        // so taps at 0 ms and 400 ms give a single confirm.
        RxView.clicks(findViewById(R.id.tv_sure))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // dismiss() runs before onConfirm, and no field is checked, so the listener can
                        // receive empty strings.
                        dismiss();
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                });
    }


    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // The offsets are absolute pixels, so the view moves from its place to 100 px lower over
        // 450 ms. With tension -4 the curve first backs about 5 px upward near a ninth of the
        // time, is only 38 px down at half time, and speeds up toward the end.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // The view starts 100 px below and rises into place. Tension 1 carries it about 4 px past
        // its place near two thirds of the time before it settles.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_id_card_sure);
    }

    /**
     * Returns the raw text without trimming, so whitespace-only input comes back unchanged.
     */
    public String getNumber() {
        return numberInput.getText().toString();
    }

    public String getName() {
        return nameInput.getText().toString();
    }


    /**
     * 点击确定的回调接口
     */
    public interface OnConfirmListener {
        /**
         * Carries no data, so the listener must read getNumber and getName itself.
         */
        void onConfirm();
    }

    /**
     * Null until setConfirmListener is called; a null listener makes the confirm button only close
     * the popup.
     */
    public OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
