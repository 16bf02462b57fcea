package com.alberen.driver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The shipper-rating stars of the main screen.
 */
public class StarRatingView extends View {
    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
