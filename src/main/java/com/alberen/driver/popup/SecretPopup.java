/*
 * Shows a centered popup whose WebView loads a fixed remote HTML page as soon as the popup is
 * constructed. The back key closes it, but outside taps do not. No button or callback is wired
 * here, so closing is left to the back key or to the caller.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import com.alberen.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class SecretPopup extends BasePopupWindow {

    public WebView agreementView;

    public SecretPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        setOutSideDismiss(false);

        agreementView = findViewById(R.id.web_agreement);
        // Loading starts in the constructor, before the popup is shown, so the page may already be
        // loaded when the popup appears.
        agreementView.loadUrl("https://image-preview.example/asset/html/ysxy.html");
    }


    // 关闭动画：向下滑出
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down over 450 ms, with a slow start and a fast finish.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    // 弹出动画：从下方滑入
    @Override
    public Animation onCreateShowAnimation() {
        // Rises 100 px into place over 450 ms with a slight overshoot.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_secret);
    }
}
