package com.alberen.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.regist.RegistActivity;

import app.util.ActivityStack;
import app.util.OssSimpleUploader;
import app.util.OssUploader;
import server.StubServer;

/**
 * Base of the app's tests: one stand-in server per test JVM on a free loopback port, the setting
 * that points the app at it, and the moves a user makes between screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StubServer server;
    /** Runs the app's background requests, so that a test can tell when none is under way. */
    private static ThreadPoolExecutor requests;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("driver.server", server.url());
        }
        if (requests == null) {
            requests = (ThreadPoolExecutor) Executors.newCachedThreadPool();
            Scheduler io = Schedulers.from(requests);
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        }
        ActivityStack.activityStack.clear();
        // the uploaders are singletons that keep the first screen they were given
        OssSimpleUploader.instance = null;
        OssUploader.instance = null;
    }

    /** Starts an activity the way the system would start the given intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Follows the intent the given screen started last: the screen a user sees next. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        if (!expected.equals(cls)) throw new AssertionError("expected " + expected.getSimpleName() + " but " + cls.getSimpleName() + " was started");
        return launch((Class<T>) cls, intent);
    }

    /** Logs in by SMS code on the code-login screen, as a user would, and returns the main screen. */
    protected static MainActivity logInByCode(String phone) throws Exception {
        return logInByCode(launch(LoginCodeActivity.class, new Intent()), phone);
    }

    protected static MainActivity logInByCode(LoginCodeActivity login, String phone) throws Exception {
        login.phone_et.setText(phone);
        tap(login.verify_code_tv);
        waitFor(() -> login.captchaToken != null);
        login.verify_code_et.setText(server.lastCode(phone));
        login.have_read_cb.setChecked(true);
        tap(login.login_btn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    /** Registers on the register screen with a code the server issued; returns the main screen. */
    protected static MainActivity register(String phone, String password) throws Exception {
        RegistActivity regist = launch(RegistActivity.class, new Intent());
        regist.phone_et.setText(phone);
        tap(regist.verify_code_tv);
        waitFor(() -> regist.captchaToken != null);
        regist.verify_code_et.setText(server.lastCode(phone));
        regist.pass_et.setText(password);
        regist.have_read_cb.setChecked(true);
        tap(regist.regist_btn);
        waitFor(() -> shadowOf(regist).peekNextStartedActivity() != null);
        return next(regist, MainActivity.class);
    }

    /** Calls a service of the server directly, as another screen of the app would. */
    protected static String post(String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.url() + "zyzx").post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper (and the app's background requests) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // the app's clock moves on as the real one does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Waits until no request of the app is under way and every reply has reached its screen, as a
     * user waits for a screen to fill before acting on it: a late reply would overwrite a newer one.
     */
    protected static void settle() throws InterruptedException {
        waitFor(() -> {
            if (requests.getTaskCount() != requests.getCompletedTaskCount()) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return requests.getTaskCount() == requests.getCompletedTaskCount();
        });
    }

    /** Pulls a settled list down: the refresh layout shows its circle and calls its listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        settle();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets the app react. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a PNG. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
