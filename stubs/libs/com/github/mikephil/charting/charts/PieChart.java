// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay, served only by JitPack): draws the slices of the
// data it is given, each in its data set's colour, with the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    /**
     * A null text is stored as given and makes onDraw throw; MPAndroidChart stores null as empty
     * text.
     */
    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, where MPAndroidChart shows its no-data message.
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        // Slices get no entry labels or values here, though MPAndroidChart draws both by default.
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(box.centerX(), box.centerY(), size / 4, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 10);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), box.centerX(), box.centerY() + size / 30, paint);
    }
}
