package com.alberen.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the stand-in server on 127.0.0.1 and the app under Robolectric from the manifest's
 * launcher activity; prints the screen reached and writes a screenshot. Not part of the test run:
 *   mvn -q test -Dtest=LaunchApp [-Dscreenshot=PATH]
 */
public class LaunchApp extends AppTest {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = launch(cls, intent);
        System.out.println("Stand-in server: " + server.url());
        System.out.println("Launched " + cls.getName());
        // follow the screens the app opens by itself (the launch screen after a second, the
        // guide after its countdown), as a user waiting would see them
        for (Intent started; ; ) {
            idleFor(6000);
            started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            if (started == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            screen = launch(nextCls, started);
        }
        File f = screenshot(screen, System.getProperty("screenshot", "target/screenshots/launch.png"));
        System.out.println("Screen reached: " + screen.getClass().getName() + ", screenshot: " + f.getAbsolutePath());
    }
}
