/*
 * Maps a vertical touch position to one of 27 index letters, and draws those letters centred in
 * equal slots. itemHeight gives the slot size for both drawing and hit testing, so the two stay
 * aligned, and setNavigationBarHeight shrinks it. Touch handling keeps currentIndex, so the
 * overlay and the listener hear only changes of letter; a lift or cancel resets it.
 */
package com.alberen.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside a list: the letters A–Z and "#" stacked from the top, each an equal share of
 * the bar's height (less the navigation bar's, when the bar reaches under it). Touching or sliding over
 * a letter tells the listener that letter and its position in the index, and shows it in the overlay
 * text view until the finger lifts.
 */
public class SideIndexBar extends View {
    public static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private TextView overlayTextView;
    private int navigationBarHeight;
    /**
     * -1 means no letter is held, and every real index (0 to 26) differs from it, so the first
     * touch of a gesture always reports.
     */
    private int currentIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = Math.max(0, height);
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** The height one letter takes. */
    public float itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The navigation bar is subtracted only when it is smaller than the space left. For
        // example, 1000 px with no padding and a 126 px bar gives 874 / 27 ≈ 32.4 px per letter; a
        // bar of 1000 px or more is ignored.
        if (navigationBarHeight < h) h -= navigationBarHeight;
        return (float) h / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            float centre = getPaddingTop() + item * i + item / 2;
            // Ascent is negative, so subtracting the mean of ascent and descent centres the glyph
            // box on the slot centre instead of placing the baseline there.
            canvas.drawText(INDEX_ITEMS[i], x, centre - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float item = itemHeight();
                // With no room for letters no index can be computed; the event is still consumed,
                // so later moves keep arriving.
                if (item <= 0) return true;
                int index = (int) ((event.getY() - getPaddingTop()) / item);
                // Touches outside the letters clamp to the first or last entry. For example, y =
                // -50 with 32.4 px slots gives (int) -1.54 = -1, which is clamped to 0 ("A").
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (listener != null) listener.onLetterChanged(INDEX_ITEMS[index], index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (overlayTextView != null) overlayTextView.setVisibility(GONE);
                // Only a real lift counts as a click; a cancelled gesture just hides the overlay.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
