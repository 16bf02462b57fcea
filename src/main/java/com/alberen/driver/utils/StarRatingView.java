/*
 * Draws five grey stars, then paints gold over each one through a clip rectangle whose width is
 * the rating's share of that star, so a fractional rating fills the matching fraction of a star.
 * setRating clamps the value to 0..5 and redraws.
 */
package com.alberen.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, as many filled as the rating (0 to 5, halves shown as half a star).
 */
public class StarRatingView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell: the full height, unless five cells of that size would not
        // fit in the width.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            Path star = star(i * size + size / 2, getHeight() / 2f, size / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // With rating 3.4, stars 0 to 2 get 1, star 3 gets 0.4 of its width filled, and star 4
            // gets a negative value and stays grey.
            float filled = Math.min(1, rating - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * filled, getHeight());
                paint.setColor(0xFFF2A516);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            // Ten points alternate between the outer radius and 0.45 of it, starting straight up
            // at -90° and stepping 36°, which traces a five-pointed star.
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
