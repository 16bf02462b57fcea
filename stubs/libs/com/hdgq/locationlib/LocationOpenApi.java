// Stand-in for the freight-monitoring location SDK (com.hdgq.locationlib, a vendor AAR that is not served
// and reports to a government platform): it only remembers that it was initialised.
package com.hdgq.locationlib;

import android.app.Application;

public class LocationOpenApi {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
