// Stand-in for AndroidAutoSize's resource class (me.jessyan.autosize, not served). The app reads only
// R.string.app_name from it, which here is the app's own string.
package me.jessyan.autosize;

public final class R {
    public static final class string {
        public static final int app_name = com.alberen.driver.R.string.app_name;
    }
}
