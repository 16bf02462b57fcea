/*
 * Declares a popup built from the popup_order_submit layout, with the shared slide-up and
 * slide-down animations and no click handling.
 */
package com.alberen.driver.popup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.alberen.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderSubmitPopup extends BasePopupWindow {
    /**
     * The only constructor is protected and passes a null context and three zero arguments, so
     * instances can be created only by subclasses or by code in this package.
     */
    protected OrderSubmitPopup() {
        super(null,0,0,0);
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
        // Inflates the layout that becomes this popup's content.
        return createPopupById(R.layout.popup_order_submit);
    }
}
