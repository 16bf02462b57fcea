/*
 * Helpers for a star rating bar: turning a touch on one star into a rating, telling a tap from a
 * drag, and bounding a rating. calculateRating rounds through the shared format from
 * getDecimalFormat.
 */
package app.widget.rating;

import android.view.MotionEvent;

import com.willy.ratingbar.PartialView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RatingUtils {
    public static DecimalFormat decimalFormat;

    /**
     * Takes the touch's fraction across the star, snaps it to a multiple of scale, and adds it to
     * the stars before this one: eventX 130, left 100, width 40 and scale 0.5 give 0.75,
     * round(1.5) = 2 gives 1.0, and tag 3 gives 3.0.
     */
    public static float calculateRating(PartialView view, float scale, float eventX) {
        DecimalFormat format = getDecimalFormat();
        float localPosX = eventX - view.getLeft();
        float w = view.getWidth();
        String dScale = format.format(localPosX / w);
        float fScale = Float.parseFloat(dScale);

        float maxCount = Math.round(fScale / scale) * scale;
        // 保留两位小数点
        return Float.parseFloat(format.format((Integer) view.getTag() - (1 - maxCount)));
    }

    public static DecimalFormat getDecimalFormat() {
        if (decimalFormat == null) {
            // 保留两位小数点
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            symbols.setDecimalSeparator('.');
            decimalFormat = new DecimalFormat("#.##", symbols);
        }
        return decimalFormat;
    }

    /**
     * 判断是否点击事件
     */
    public static boolean isClick(float oldX, float oldY, MotionEvent ev) {
        float timeD = ev.getEventTime() - ev.getDownTime();
        // A click lasts at most 200 ms and moves at most 5 px per axis; 150 ms with a 3 px shift
        // counts.
        if (timeD > 200) {
            return false;
        }
        float distanceX = Math.abs(oldX - ev.getX());
        float distanceY = Math.abs(oldY - ev.getY());
        return !(distanceX > 5) && !(distanceY > 5);
    }

    public static float clampRating(float rating, int maxNumber, float numStars) {
        if (rating < 0) {
            rating = 0;
        }
        if (rating > maxNumber) {
            rating = maxNumber;
        }
        if (rating % numStars != 0) {
            rating = numStars;
        }
        return rating;
    }
}
