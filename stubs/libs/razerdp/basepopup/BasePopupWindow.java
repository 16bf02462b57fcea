// Stand-in for BasePopup 2.x (razerdp.basepopup, whose 2.x line is not served; 3.x dropped
// onCreateContentView): a PopupWindow over the activity's content, with the members the app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Context context;
    private final PopupWindow window;
    private final FrameLayout container;
    private final View contentView;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(0x99000000);
        // as in BasePopup 2.x, the content view is made while the popup is constructed
        contentView = onCreateContentView();
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        window = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> {
            onDismiss();
            if (dismissListener != null) dismissListener.onDismiss();
        });
        container.setOnClickListener(v -> {
            if (outSideDismiss) dismiss();
        });
    }

    /** The size and flag are not used by this stand-in. */
    public BasePopupWindow(Context context, int width, int height, int flag) {
        this(context);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) return;
        View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() == null) {
            anchor.post(this::showPopupWindow);
            return;
        }
        if (window.isShowing()) return;
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) contentView.startAnimation(show);
    }

    /**
     * Closes at once, so the animation from onCreateDismissAnimation is never played, unlike
     * BasePopup, which runs it before the window goes.
     */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (window.isShowing()) window.dismiss();
    }

    @Override
    public void onDismiss() {
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        window.setFocusable(enable);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    /**
     * The window fills the screen, so no touch lands outside it and this has no visible effect
     * here; in BasePopup it lets touches outside the content reach the views beneath.
     */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        return this;
    }

    /**
     * Does nothing, so the area behind the popup is only tinted by the container colour; BasePopup
     * blurs it when this is enabled.
     */
    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /** Told when the popup has been dismissed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
