/*
 * Reads the installed app's version, converts dp to pixels, and starts dialler and clipboard
 * actions. Every call goes through the InitApp instance rather than a caller's Context. Both
 * version getters share packageInfo, which asks the package manager again on each call.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.net.Uri;

import com.alberen.driver.app.InitApp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Facts about the installed app and the device.
 */
public class SystemUtils {
    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    /**
     * Math.round rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
     */
    public static int dp2px(int dp) {
        return Math.round(dp * InitApp.getInstance().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return InitApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callPhone(String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is involved. NEW_TASK is
        // needed because the intent is started from the application object, not from an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InitApp.getInstance().startActivity(intent);
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copyText(String text) {
        // Also shows a toast after the copy, so a caller must not show its own.
        ClipboardManager clipboard = (ClipboardManager) InitApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }

    /**
     * The same as copyText.
     */
    public static void copy(String text) {
        copyText(text);
    }

    /**
     * The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, using the default locale and time zone. A bad
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    private static PackageInfo packageInfo() {
        InitApp app = InitApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package, so this checked failure is rethrown unchecked
            // rather than passed to callers.
            throw new IllegalStateException(e);
        }
    }
}
