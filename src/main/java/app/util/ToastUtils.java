/*
 * Shows short toasts through the InitApp instance. A call made off the main thread reposts itself
 * to the main looper, and showToast does exactly what show does.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alberen.driver.app.InitApp;

/**
 * Short text toasts; callable from any thread.
 */
public class ToastUtils {
    public static void show(String message) {
        // A Toast must be made on a looper thread, and reposting here is what lets background
        // threads call show.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
            return;
        }
        Toast.makeText(InitApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
