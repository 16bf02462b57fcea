package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alberen.driver.app.InitApp;

/**
 * Facts about the installed app and the device.
 */
public class SystemUtils {
    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    private static PackageInfo packageInfo() {
        InitApp app = InitApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
