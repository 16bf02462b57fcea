package app.util;

import android.widget.TextView;

/**
 * Shows a value in a TextView; null shows as empty.
 */
public class TextViewUtils {
    public static void setText(TextView view, Object value) {
        view.setText(value == null ? "" : String.valueOf(value));
    }
}
