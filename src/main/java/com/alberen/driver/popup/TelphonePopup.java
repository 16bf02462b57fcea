/*
 * Bottom popup listing up to three phone numbers, each of which opens the dialer when tapped.
 * showPhones() splits one comma-separated string across the three TextViews and hides the unused
 * ones. The constructor binds each TextView to the same pipeline: clicks throttled to one per
 * second, a CALL_PHONE check through RxPermissions, then either dismiss plus an ACTION_DIAL intent
 * carrying that view's current text, or a toast. Because the number is read from the TextView at
 * click time, calling showPhones() again on the same instance changes what gets dialed.
 */
package com.alberen.driver.popup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberen.driver.R;

import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * description  : 电话选择拨打
 */
public class TelphonePopup extends BasePopupWindow {
    /**
     * Always holds the first number; showPhones() changes its text but never its visibility.
     */
    public TextView phoneOne;
    public TextView phoneTwo;
    public TextView phoneThree;

    public TelphonePopup(final Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);
        phoneOne = findViewById(R.id.tv_phone_one);
        phoneTwo = findViewById(R.id.tv_phone_two);
        phoneThree = findViewById(R.id.tv_phone_three);

        // The cast means the context passed in must be a FragmentActivity, or construction fails
        // with ClassCastException; this one RxPermissions instance serves all three click streams.
        final RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // throttleFirst passes the first click and drops others for the next second, so a double
        // tap requests permission and opens the dialer once; ensureEach turns each passed click
        // into a permission request and emits one Permission result for it.
        RxView.clicks(phoneOne).throttleFirst(1, TimeUnit.SECONDS).compose
                (rxPermissions.ensureEach(Manifest.permission.CALL_PHONE)).subscribe
                (new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Dismiss runs before the intent, so the popup is already closing while
                        // the dialer opens.
                        if (permission.granted) {
                            dismiss();
                            //拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // The number is used exactly as displayed, without trimming: a view
                            // showing " 456" yields the URI "tel: 456".
                            Uri data = Uri.parse("tel:" + phoneOne.getText().toString());
                            intent.setData(data);
                            context.startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show("请您打开相关权限");
                        } else {
                            ToastUtils.show("请您打开拨打电话权限");
                        }
                    }
                });
        // Same pipeline as for phoneOne, reading phoneTwo's text.
        RxView.clicks(phoneTwo).throttleFirst(1, TimeUnit.SECONDS).compose
                (rxPermissions.ensureEach(Manifest.permission.CALL_PHONE)).subscribe
                (new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            dismiss();
                            //拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneTwo.getText().toString());
                            intent.setData(data);
                            context.startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show("请您打开相关权限");
                        } else {
                            ToastUtils.show("请您打开拨打电话权限");
                        }
                    }
                });
        // Same pipeline again for phoneThree.
        RxView.clicks(phoneThree).throttleFirst(1, TimeUnit.SECONDS).compose
                (rxPermissions.ensureEach(Manifest.permission.CALL_PHONE)).subscribe
                (new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            dismiss();
                            //拨打电话
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneThree.getText().toString());
                            intent.setData(data);
                            context.startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show("请您打开相关权限");
                        } else {
                            ToastUtils.show("请您打开拨打电话权限");
                        }
                    }
                });
    }


    @Override
    public View onCreateContentView() {
        // Inflates the layout holding the three phone TextViews looked up in the constructor.
        return createPopupById(R.layout.layout_popup_phone);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides out 100 px down over 450 ms; the -4 tension gives a brief rise of about 5 px at
        // the start.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 100f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from 100 px below over 450 ms, going about 3.7 px past its place before
        // settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 100f, 0f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    public void showPhones(String phoneStr) {
        // Null or empty input leaves all three views as they were.
        if (!TextUtils.isEmpty(phoneStr)) {
            // Full-width commas count as separators too, so "111，222" and "111,222" both give two
            // numbers.
            phoneStr = phoneStr.replace("，", ",");
            // split drops trailing empty strings but keeps inner ones: "a,b," gives 2 parts, while
            // "a,,b" gives 3 with an empty middle entry shown.
            String[] strings = phoneStr.split(",");
            // Only one, two or three parts are handled; four or more match no branch and leave the
            // views unchanged.
            if (strings.length == 3) {
                phoneThree.setVisibility(View.VISIBLE);
                TextViewUtils.setText(phoneThree, strings[2]);
                phoneTwo.setVisibility(View.VISIBLE);
                TextViewUtils.setText(phoneTwo, strings[1]);
                TextViewUtils.setText(phoneOne, strings[0]);
            } else if (strings.length == 2) {
                // Hiding phoneThree here matters when the same instance earlier showed three
                // numbers.
                phoneThree.setVisibility(View.GONE);
                phoneTwo.setVisibility(View.VISIBLE);
                TextViewUtils.setText(phoneTwo, strings[1]);
                TextViewUtils.setText(phoneOne, strings[0]);
            } else if (strings.length == 1) {
                phoneThree.setVisibility(View.GONE);
                phoneTwo.setVisibility(View.GONE);
                TextViewUtils.setText(phoneOne, strings[0]);
            }
        }
    }
}
