package com.alberen.driver.widget.numberProgress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (the update popup's download progress).
 */
public class NumberProgressBar extends ProgressBar {
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
