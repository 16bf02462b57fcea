package e.t.a.b.camera;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures for the camera screen and its watermark.
 */
public class ScreenUtils {

    /**
     * The height of the navigation bar at the bottom of the screen in px, 0 when the system names none.
     */
    public static int getBottomBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
