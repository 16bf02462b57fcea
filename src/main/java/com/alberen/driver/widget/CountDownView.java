/*
 * Runs a five-step countdown on a main-thread handler and redraws after each step, showing the
 * seconds left and an arc whose sweep shrinks with them. startCountDown resets the count and drops
 * pending ticks before it schedules the first one. Each tick schedules the next until the count
 * reaches zero. Detaching from the window cancels pending ticks, so the listener hears nothing
 * once the view is gone.
 */
package com.alberen.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round "skip" button that counts down: an outline, an inner circle, the remaining seconds and
 * a progress arc. The listener hears each second (type 1) and the end (value 0, type 0).
 */
public class CountDownView extends View {
    public static final int SECONDS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int outLineColor = 0xFF2F80ED;
    private int inCircleColor = 0xFF2F80ED;
    private int progressColor = 0xFFF2994A;
    private int remaining = SECONDS;
    private OnCountDownListener listener;

    public interface OnCountDownListener {
        void onCountDown(int value, int type);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void refresh() {
        invalidate();
    }

    /** Starts counting down from {@link #SECONDS} after the given delay in milliseconds. */
    public void startCountDown(int delay, OnCountDownListener listener) {
        this.listener = listener;
        remaining = SECONDS;
        handler.removeCallbacksAndMessages(null);
        // Because of the extra second, the first tick (which shows 4) comes one full second after
        // the delay, and 5 is shown meanwhile.
        handler.postDelayed(this::tick, delay + 1000L);
    }

    private void tick() {
        remaining--;
        invalidate();
        if (remaining > 0) {
            // With SECONDS = 5 the listener hears 4, 3, 2 and 1 with type 1, one second apart, and
            // then 0 with type 0.
            listener.onCountDown(remaining, 1);
            handler.postDelayed(this::tick, 1000L);
        } else {
            listener.onCountDown(0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the side, and the oval is inset by that much, so the stroke
        // stays inside the view. For example, a 120 px view gives a 10 px ring on an oval from 10
        // to 110.
        float stroke = size / 12;
        RectF ring = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(size / 2, size / 2, size / 2 - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(outLineColor);
        canvas.drawOval(ring, paint);
        paint.setColor(progressColor);
        // The sweep starts at the top (-90°) and spans 360 × remaining / 5 degrees, e.g. 216° with
        // 3 seconds left.
        canvas.drawArc(ring, -90, 360f * remaining / SECONDS, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("跳过" + remaining, size / 2, size / 2 + size / 12, paint);
    }
}
