package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.regist.RegistActivity;
import com.alberen.driver.popup.CalendarPopup;

import app.util.ActivityStack;
import app.util.OssSimpleUploader;
import app.util.OssUploader;
import server.PngText;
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
    /** Draws the numbers of the bank cards {@link #addBankCard} binds. */
    private static final Random CARD_NUMBERS = new Random();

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

    /** The signed-in driver's token, as the app keeps it. */
    protected static String token() {
        return MMKV.defaultMMKV().decodeString("LOGINTOKEN");
    }

    /** The result of a service's reply, which must have status 200; an empty object when the result is none. */
    protected static JsonObject result(String reply) {
        JsonObject envelope = new JsonParser().parse(reply).getAsJsonObject();
        assertEquals(reply, 200, envelope.get("status").getAsInt());
        return envelope.get("result").isJsonObject() ? envelope.getAsJsonObject("result") : new JsonObject();
    }

    /** The driver's account id on the server. */
    protected static String driverId(String phone) {
        synchronized (server.state()) {
            return server.state().userByPhone(phone).accountId;
        }
    }

    /**
     * Puts a PNG whose printed text is the given keyword, text pairs into the storage with the
     * credentials the server handed out (their bucket and AccessKeyId), under the key name-(time).png,
     * and registers it with the storage callback, as the document screens do; returns its item id.
     */
    protected static String upload(String token, JsonObject credentials, String name, String... text) throws IOException {
        Map<String, String> printed = new LinkedHashMap<>();
        for (int i = 0; i < text.length; i += 2) printed.put(text[i], text[i + 1]);
        String key = name + "-" + System.nanoTime() + ".png";
        Request put = new Request.Builder().url(server.url() + credentials.get("bucket").getAsString() + "/" + key)
                .header("Authorization", "OSS " + credentials.get("AccessKeyId").getAsString() + ":signature")
                .put(RequestBody.create(PngText.png(printed), MediaType.get("image/png"))).build();
        try (Response response = new OkHttpClient().newCall(put).execute()) {
            assertEquals(200, response.code());
        }
        return result(post(token, "service", "Hyperf.Oss.oss.callback", "object_back", key)).get("item_id").getAsString();
    }

    /**
     * Logs in; the identity documents and the car's licence go to review over HTTP, as the
     * verification screens send them (the pictures' keys start with keyFolder), and the platform
     * approves both; the main screen, refreshed, knows the plate.
     */
    protected static MainActivity logInAsVerifiedDriver(String phone, String plate, String keyFolder) throws Exception {
        MainActivity main = logInByCode(phone);
        String token = token();
        JsonObject keys = result(post(token, "service", "Common.User.User.userDriverFillInit")).getAsJsonObject("authorize");
        String number = "120101199001011234";
        String front = upload(token, keys, keyFolder + "front", "name", "李四", "num", number);
        String back = upload(token, keys, keyFolder + "back", "issue", "天津市公安局", "start_date", "20200101", "end_date", "20400101");
        String licence = upload(token, keys, keyFolder + "licence", "type", "A2", "start_date", "20200101", "end_date", "20360101");
        String face = upload(token, keys, keyFolder + "face", "person", number);
        result(post(token, "service", "Common.User.User.verifyFace", "srca", front, "srcb", face));
        result(post(token, "service", "Common.User.User.userDriverFill", "name", "李四", "id_card_number", number,
                "id_card_face", front, "id_card_back", back, "driving_face", licence, "driving_type", "A2"));
        result(post(token, "service", "Common.User.User.userDriverToCheck"));
        server.approveIdentity(phone);

        JsonObject carKeys = result(post(token, "service", "Common.Car.Car.carInit"));
        String licenceMain = upload(token, carKeys, keyFolder + "car", "car_num", plate);
        String licenceBack = upload(token, carKeys, keyFolder + "car-back", "car_num", plate, "file_no", "120100123456", "end_date", "20300101");
        String car = result(post(token, "service", "Common.Car.Car.carFill", "car_num", plate,
                "vehicle_license", licenceMain, "vehicle_back_license", licenceBack)).get("caruser_itemId").getAsString();
        result(post(token, "service", "Common.Car.Car.carInfoToCheck", "car_item_id", car));
        server.approveCar(phone, plate);
        settle();
        main.refresh();
        waitFor(() -> plate.equals(MMKV.defaultMMKV().decodeString("CURCARNUM")));
        return main;
    }

    /** Takes a waybill over HTTP with car 津A12345 (phone and name: the driver's own); returns the order id. */
    protected static int takeWaybill(String waybill) throws Exception {
        String reply = post(token(), "service", "Common.Transport.OrderClient.add", "waybill_id", waybill,
                "car_num", "津A12345", "phone", "", "username", "", "is_certification", "true", "is_bd", "0");
        assertTrue(reply, reply.contains("\"status\":200"));
        return Integer.parseInt(reply.replaceAll(".*\"orderId\":(\\d+).*", "$1"));
    }

    /**
     * Takes a waybill and completes it as the receipt screens do (unloaded, not paid): the loading
     * receipt with the loaded tons, the loading sign, the unloading receipt, the contract.
     */
    protected static int finishOrder(String waybill, String loaded, String unloaded) throws Exception {
        String id = String.valueOf(takeWaybill(waybill));
        String p = "Common.Transport.OrderClient.";
        post(token(), "service", p + "addTodoList", "order_id", id, "step", "1");
        post(token(), "service", p + "pvgAdd", "order_id", id, "pvg_field", "loading_pvg", "pvg_value", "pvg-1",
                "pound_value", "pound-1", "amount_value", loaded);
        post(token(), "service", p + "signReceipt", "order_id", id, "longitude", "117.7236", "latitude", "38.9712",
                "position", "天津市滨海新区", "step", "2");
        post(token(), "service", p + "pvgAdd", "order_id", id, "pvg_field", "unload_pvg", "pvg_value", "pvg-2",
                "pound_value", "pound-2", "amount_value", unloaded);
        assertTrue(post(token(), "service", p + "contract", "order_id", id, "longitude", "116.3312",
                "latitude", "39.7881").contains("\"status\":200"));
        return Integer.parseInt(id);
    }

    /** Binds a debit card over HTTP (a driver's first card is the default one), for the freight to be paid into. */
    protected static void addBankCard(String phone) throws Exception {
        assertTrue(post(token(), "service", "Common.User.User.bankCardCreate", "name", "王强",
                "id_card_number", "120101199001011234", "bank_name", "中国工商银行股份有限公司天津河西支行",
                "bank_no", "102110000233", "card_number", "622202" + String.format("%013d", (long) (CARD_NUMBERS.nextDouble() * 1e13)),
                "phone", phone, "type", "1").contains("\"status\":200"));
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

    /** The popup shown last (the app's popups are PopupWindows), when it is showing and holds the view. */
    protected static View popupView(int viewId) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView().findViewById(viewId);
    }

    /**
     * On a list screen's date filter (its button, its panel, its custom-range field and calendar):
     * opens the filter and picks the 1st to the 2nd of last month in the calendar; the list, which
     * then holds none of today's orders, empties, the calendar and the panel close, the range shows.
     */
    protected static void pickRangeInLastMonth(View filterButton, View filterPanel, TextView customRange,
            CalendarPopup calendarPopup, Supplier<List<?>> list) throws InterruptedException {
        tap(filterButton);
        assertEquals(View.VISIBLE, filterPanel.getVisibility());
        tap(customRange);
        assertTrue(calendarPopup.isShowing());
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        int y = lastMonth.get(Calendar.YEAR), m = lastMonth.get(Calendar.MONTH) + 1;
        calendarPopup.calendarView.selectDay(y, m, 1);
        calendarPopup.calendarView.selectDay(y, m, 2);
        idleFor(500);
        waitFor(() -> list.get().isEmpty() && !calendarPopup.isShowing());
        assertEquals(String.format("%d-%02d-01/%d-%02d-02", y, m, y, m), customRange.getText().toString());
        assertEquals(View.GONE, filterPanel.getVisibility());
    }

    /** The text on the clipboard. */
    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * A picture in the temp folder whose printed text (what the stand-in OCR reads) is the given
     * keyword, text pairs; its file is named by name and phone.
     */
    protected static File picture(String phone, String name, String... text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < text.length; i += 2) map.put(text[i], text[i + 1]);
        File file = new File(System.getProperty("java.io.tmpdir"), name + "-" + phone + ".png");
        Files.write(file.toPath(), PngText.png(map));
        return file;
    }

    /** Plays the photo picker's part for the screen's request: the picture comes back as the picker returns it. */
    protected static void answerPicker(Activity screen, Intent request, File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", result));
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
