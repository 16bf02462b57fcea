/*
 * Tells the user that the current location is outside the loading or unloading area and offers to
 * dial a customer-service number. setDestination stores the number, builds the message for the
 * chosen area with the number highlighted, and shows the popup itself, so callers need not call
 * showPopupWindow. The call button goes through a CALL_PHONE permission request before it opens
 * the dialer with the stored number. The cancel and sure buttons only close the popup.
 */
package com.alberen.driver.popup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberen.driver.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class OutsideDestinationPopup extends BasePopupWindow {
    /**
     * Read by the call button at tap time, so it holds whatever number setDestination stored last.
     */
    public String destinationPhone;
    public TextView tipView, closeView;

    @SuppressLint("CheckResult")
    public OutsideDestinationPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);

        tipView = findViewById(R.id.tv_content);
        closeView = findViewById(R.id.tv_sure);

        // The cast requires the context to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
        // Each throttled tap passes through ensureEach, which emits a result for the CALL_PHONE
        // permission request before the consumer opens the dialer.
        RxView.clicks(findViewById(R.id.outside_destination_call))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(rxPermission.ensureEach(Manifest.permission.CALL_PHONE))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + destinationPhone));
                        context.startActivity(intent);
                    }
                });

        // Both this cancel button and tv_sure only run dismiss().
        RxView.clicks(findViewById(R.id.btn_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(closeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

    }


    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_outside_destination);
    }

    /**
     * isLoading picks the loading-site message or the unloading-site message, and both end with
     * the phone number.
     */
    public void setDestination(String phone, boolean isLoading) {
        this.destinationPhone = phone;
        if (isLoading) {
            String text = "您当前定位不在装货地，请到达装货地内扫码申请运输或直接拨打客服电话：" + destinationPhone;
            // The fixed prompt before the number is 34 characters long, so the red span runs from
            // index 34 to the end of the text. With an 11-digit number, that covers indices 34 to
            // 45.
            SpannableString spannable = new SpannableString(text);
            // 高亮提示语之后的电话号码
            spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red_ff5160)), 34, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipView.setText(spannable);
        } else {
            String text = "您当前定位不在卸货地，请到达卸货地内卸车或直接拨打客服电话：" + destinationPhone;
            // This prompt is 30 characters long, so its span starts at 30. Changing either prompt
            // text means changing its start index to match.
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red_ff5160)), 30, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipView.setText(spannable);
        }
        // showPopupWindow() runs only after the text and span are set.
        showPopupWindow();
    }
}
