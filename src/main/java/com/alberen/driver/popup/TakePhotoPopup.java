/*
 * Bottom-anchored popup that slides up from below and can be closed four ways: back key, a touch
 * outside, a tap on the container, or the cancel button. Each show method resets the image's
 * visibility, drawable and layout params before calling showPopupWindow(), so one instance can be
 * reused for different cards. hidePhotoView() instead shows the popup with the image removed from
 * the layout. The constructor looks up views right after super(context), and every later method
 * works on those two fields.
 */
package com.alberen.driver.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alberen.driver.R;

import app.util.SystemUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that shows one card image above a cancel button. The show* methods differ only in
 * drawable, image height and bottom margin, and each calls showPopupWindow() after the image is set up.
 */
public class TakePhotoPopup extends BasePopupWindow {
    /**
     * Tapping this layout closes the popup; photoView's own listener keeps taps on the image from
     * counting as taps here.
     */
    public LinearLayout container;
    /**
     * Every show* method overwrites its drawable, size and visibility, so nothing from one show
     * call carries into the next, except that hidePhotoView() leaves it GONE until a show* method
     * sets it VISIBLE again.
     */
    public ImageView photoView;

    public TakePhotoPopup(Context context) {
        // The findViewById calls below come right after super(context), so they rely on the
        // content view from onCreateContentView() already being in place.
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(true);
        // A touch outside the content also closes the popup, in addition to the back key and the
        // click listeners below.
        setOutSideDismiss(true);
        container = findViewById(R.id.layout_container);
        photoView = findViewById(R.id.image_photo);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // An ImageView is not clickable by default. Registering even an empty listener makes it
        // consume its own taps, so they do not reach an enclosing clickable view such as
        // container, whose tap runs dismiss().
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout whose ids the constructor looks up; the base class uses the returned
        // view as the popup content.
        return createPopupById(R.layout.layout_popup_take_photo);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides the content 100 px down over 450 ms. With tension -4 the overshoot curve
        // t'²(-3t'-4)+1 (t' = t-1) dips to about -0.05 near 11% of the time, so the view first
        // rises about 5 px before dropping away.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 100f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts 100 px below and slides up over 450 ms; tension 1 peaks near 1.037 at two thirds
        // of the duration (300 ms), so the content goes about 3.7 px past its place and settles
        // back.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 100f, 0f);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    public void showShortCard() {
        photoView.setVisibility(View.VISIBLE);
        // Set as background, the drawable is stretched to the view's bounds, so the height and
        // margins below decide its on-screen shape.
        photoView.setBackgroundResource(R.mipmap.icon_driver_driver_card);
        // Short variant: full width minus 24 dp per side, 300 dp tall, 90 dp bottom margin, each
        // converted by SystemUtils.dp2px; a new params object replaces whatever an earlier show
        // call left.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, SystemUtils.dp2px(300));
        layoutParams.setMargins(SystemUtils.dp2px(24), 0, SystemUtils.dp2px(24), SystemUtils.dp2px(90));
        photoView.setLayoutParams(layoutParams);
        showPopupWindow();
    }

    public void showShortCardAlt() {
        photoView.setVisibility(View.VISIBLE);
        // Same geometry as showShortCard(); only the drawable differs.
        photoView.setBackgroundResource(R.mipmap.ic_driver_card_shot_alt);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, SystemUtils.dp2px(300));
        layoutParams.setMargins(SystemUtils.dp2px(24), 0, SystemUtils.dp2px(24), SystemUtils.dp2px(90));
        photoView.setLayoutParams(layoutParams);
        showPopupWindow();
    }

    /**
     * 隐藏拍摄图片的视图
     */
    public void hidePhotoView() {
        // The background and layout params from the last show call stay on the view; they just
        // take no space while it is GONE.
        photoView.setVisibility(View.GONE);
        showPopupWindow();
    }

    public void showTallCard() {
        photoView.setVisibility(View.VISIBLE);
        // Tall variant: 400 dp high with a 45 dp bottom margin, so image plus margin take 445 dp
        // against 390 dp (300 + 90) for the short variants.
        photoView.setBackgroundResource(R.mipmap.ic_driver_ssrshot);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, SystemUtils.dp2px(400));
        layoutParams.setMargins(SystemUtils.dp2px(24), 0, SystemUtils.dp2px(24), SystemUtils.dp2px(45));
        photoView.setLayoutParams(layoutParams);
        showPopupWindow();
    }

    public void showShortCardThird() {
        photoView.setVisibility(View.VISIBLE);
        // Short geometry again (300 dp, 90 dp margin) with a third drawable.
        photoView.setBackgroundResource(R.mipmap.ic_card_driver_old);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, SystemUtils.dp2px(300));
        layoutParams.setMargins(SystemUtils.dp2px(24), 0, SystemUtils.dp2px(24), SystemUtils.dp2px(90));
        photoView.setLayoutParams(layoutParams);
        showPopupWindow();
    }

    public void showTallCardAlt() {
        photoView.setVisibility(View.VISIBLE);
        // Tall geometry again (400 dp, 45 dp margin) with a second tall drawable.
        photoView.setBackgroundResource(R.mipmap.ic_driver_card_tall_shot);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, SystemUtils.dp2px(400));
        layoutParams.setMargins(SystemUtils.dp2px(24), 0, SystemUtils.dp2px(24), SystemUtils.dp2px(45));
        photoView.setLayoutParams(layoutParams);
        showPopupWindow();
    }
}
