// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay, served only by JitPack): a plain View that the
// main screen's layout holds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
