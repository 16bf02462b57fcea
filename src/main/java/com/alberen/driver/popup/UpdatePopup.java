/*
 * Centered update dialog that the back key and outside touches cannot close; within this class
 * only the close icon calls dismiss(). setUpdateInfo() stores the update type and fills the title
 * and text. The close handler reads the type stored at tap time; before any setUpdateInfo() call
 * it is 0, so closing then only dismisses. The progress bar and action button are only looked up
 * here and exposed as fields.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alberen.driver.R;
import com.alberen.driver.widget.numberProgress.NumberProgressBar;

import app.util.ActivityStack;

import razerdp.basepopup.BasePopupWindow;

public class UpdatePopup extends BasePopupWindow {

    public NumberProgressBar progressBar;
    public TextView contentView;
    public TextView titleView;
    public Button actionButton;
    public ImageView closeButton;
    /**
     * 更新类型
     */
    public int updateType;

    public UpdatePopup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(false);
        setOutSideDismiss(false);
        progressBar = findViewById(R.id.progress);
        contentView = findViewById(R.id.tv_update_content);
        titleView = findViewById(R.id.tv_title);
        actionButton = findViewById(R.id.btn_action);
        closeButton = findViewById(R.id.image_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The check runs after dismiss(), so every type first runs dismiss(). Only type 1 also
                // finishes the activities.
                if (updateType == 1) {
                    //类型为 1 时关闭所有页面
                    ActivityStack.finishAll();
                }
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_check_update);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides 100 px down over 450 ms when closed.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 100f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Rises from 100 px below over 450 ms with a slight overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 100f, 0f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    public void setUpdateInfo(String title, String updateContent, int type) {
        this.updateType = type;
        titleView.setText(title);
        // Turns each two-character backslash-n sequence into a real line break and removes
        // backslash-r sequences, so text that arrives as a\nb with literal backslashes shows on
        // two lines. A null updateContent throws NullPointerException here, after type and title
        // are already set.
        contentView.setText(updateContent.replace("\\n", "\n").replace("\\r", ""));
    }
}
