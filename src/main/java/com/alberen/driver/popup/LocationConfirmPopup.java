/*
 * Shows a centered yes/no dialog whose title, message and confirm label are set by the caller.
 * Each button tap is forwarded to its own optional listener. Both buttons notify first and then
 * dismiss, so the popup closes whether or not a listener is attached. Outside taps do not close
 * it, but the back key does. Callers set the texts through setTexts, the confirm callback through
 * setConfirmListener, and the cancel callback by assigning cancelListener.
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

public class LocationConfirmPopup extends BasePopupWindow {

    public TextView titleView, confirmView, messageView;

    /**
     * The CheckResult warning is suppressed because the Disposables returned by subscribe are not
     * stored.
     */
    @SuppressLint("CheckResult")
    public LocationConfirmPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        setOutSideDismiss(false);
        titleView = findViewById(R.id.location_confirm_title);
        // confirmView is both the confirm button wired below and the label that setTexts changes.
        confirmView = findViewById(R.id.tv_sure);
        messageView = findViewById(R.id.location_confirm_message);

        // Both buttons notify their listener first and run dismiss() afterwards, the reverse of the
        // order in IDCardSurePopup.
        RxView.clicks(findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null cancelListener is skipped, so the button still reaches dismiss().
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        dismiss();
                    }
                });

        RxView.clicks(confirmView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // onConfirm and dismiss run in the same consumer, so an exception thrown
                        // from onConfirm skips the dismiss that follows.
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                        dismiss();
                    }
                });
    }

    /**
     * 点击确定的回调接口
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * 点击取消的回调接口
     */
    public interface OnCancelListener {
        void onCancel();
    }


    /**
     * Null until setConfirmListener is called; while it is null, the confirm button only closes
     * the popup.
     */
    public OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Set by assigning this public field directly; while it is null, the cancel button only closes
     * the popup.
     */
    public OnCancelListener cancelListener;

    /**
     * 设置标题、内容和确定按钮的文本
     */
    public void setTexts(String title, String message, String confirm) {
        // Each text goes to its own view through TextViewUtils.setText, and the third argument
        // relabels the confirm button.
        TextViewUtils.setText(titleView, title);
        TextViewUtils.setText(messageView, message);
        TextViewUtils.setText(confirmView, confirm);
    }

    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down over 450 ms, using the same negative-tension curve as the other
        // popups.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // Rises from 100 px below into place over 450 ms with a slight overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_location_confirm);
    }
}
