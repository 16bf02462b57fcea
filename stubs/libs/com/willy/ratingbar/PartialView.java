// Stand-in for SimpleRatingBar's star view (com.willy.ratingbar, not served): one star of the rating bar. The app
// uses it only as a View (its position, width and tag). Public here; the library keeps it package-private.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.RelativeLayout;

public class PartialView extends RelativeLayout {

    public PartialView(Context context) {
        super(context);
    }
}
