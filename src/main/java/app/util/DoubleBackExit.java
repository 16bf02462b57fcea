/*
 * Turns the back key into a two-press exit. The first press shows a toast and opens a 2000 ms
 * window, and a second press inside that window finishes the activity. resetRunnable closes the
 * window through a handler on the main looper.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 按两次退出应用类
 */
public class DoubleBackExit {
    public final Activity activity;
    public boolean exitPending;
    public Toast exitToast;
    public Handler handler;
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
            if (exitToast != null){
                exitToast.cancel();
            }
        }
    };

    public DoubleBackExit(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Other keys return false so the caller can pass them on to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK){
            return false;
        }
        if (exitPending){
            // Cancels the pending reset so it cannot run while the activity is finishing.
            handler.removeCallbacks(resetRunnable);
            if (exitToast != null){
                exitToast.cancel();
            }
            activity.finish();
            return true;
        }
        exitPending = true;
        if (exitToast == null){
            exitToast = Toast.makeText(activity, "再按一次退出", Toast.LENGTH_LONG);
        }
        exitToast.show();
        handler.postDelayed(resetRunnable, 2000);
        return true;
    }
}
