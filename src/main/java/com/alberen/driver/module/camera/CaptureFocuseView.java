/*
 * Draws a white frame around the view's whole bounds, with a short tick pointing inward from the
 * middle of each side. Every constructor calls initPaint so that paint exists before onDraw uses
 * it. onDraw recomputes all coordinates from the current size each time it runs.
 */
package com.alberen.driver.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CaptureFocuseView extends View {
    public Paint paint;

    public CaptureFocuseView(Context context) {
        super(context);
        initPaint();
    }
    public CaptureFocuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    public CaptureFocuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // The 4px stroke is centred on each line. On the edge lines at 0 and at full width or
        // height, about half of it lies outside the view.
        paint.setStrokeWidth(4.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        float w = width;
        float h = height;
        // Frame around the whole view
        canvas.drawLine(0, 0, w, 0, paint);
        canvas.drawLine(w, 0, w, h, paint);
        canvas.drawLine(w, h, 0, h, paint);
        canvas.drawLine(0, h, 0, 0, paint);

        // Short ticks at the middle of each side
        canvas.drawLine(halfWidth, 0, halfWidth, 10, paint);
        canvas.drawLine( halfWidth, h, halfWidth, height - 10, paint);
        canvas.drawLine(0,halfHeight,10,halfHeight,paint);
        canvas.drawLine(w,halfHeight, width - 10,halfHeight,paint);
    }
}
