package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;


import com.alberen.driver.module.camera.OrdinaryCameraPreviewActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.uploadpound.PoundUploadActivity;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import app.util.OssSimpleUploader;
import e.t.a.b.camera.TextWatermark;

/** The loading and unloading receipts of the current task, and the camera screen they are photographed with. */
@Config(shadows = ReceiptTest.ShootingCamera.class)
public class ReceiptTest extends AppTest {
    private static final String NAME = "李四";
    private static final String NUMBER = "120101198805051236";
    private static final String PLATE = "津B66881";
    /** Waybill 3002: loading in Tianjin, unloading in Baoding (data.json). */
    private static final int WAYBILL = 3002;
    /** Longitude, latitude and the address the phone reports there. */
    private static final Object[] LOADING = {117.3172, 39.0895, "天津市西青区中北镇"};
    private static final Object[] UNLOADING = {115.5220, 38.8715, "保定市满城区"};
    private final String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
    private String orderId;

    /**
     * The phone's camera as the test plays it: the picture it takes is a grey JPEG of the picture
     * size the screen set (the framework's shadow hands the callbacks an empty picture).
     */
    @Implements(Camera.class)
    public static class ShootingCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Camera.Size size = getParameters().getPictureSize();
            Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(128, 128, 128));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            if (shutter != null) shutter.onShutter();
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** The phone has a back camera, turned 90° against the screen as most are. */
    private static void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The preview's surface comes up, as the window system creates it. */
    private static void showSurface(OrdinaryCameraPreviewActivity camera) {
        SurfaceHolder holder = camera.preview_sv.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(camera.preview_sv).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * Logs in a driver whose identity and car the platform has approved (the documents sent as the
     * verification screens send them), who has taken waybill 3002 and has its loading task.
     */
    private MainActivity driverWithAnOrder() throws Exception {
        MainActivity main = logInByCode(phone);
        String token = token();
        JsonObject keys = result(post(token, "service", "Common.User.User.userDriverFillInit")).getAsJsonObject("authorize");
        String front = upload(token, keys, "front", "name", NAME, "num", NUMBER);
        String back = upload(token, keys, "back", "issue", "天津市公安局", "start_date", "20200101", "end_date", "20400101");
        String licence = upload(token, keys, "licence", "type", "A2", "start_date", "20200101", "end_date", "20360101");
        String face = upload(token, keys, "face", "person", NUMBER);
        result(post(token, "service", "Common.User.User.verifyFace", "srca", front, "srcb", face));
        result(post(token, "service", "Common.User.User.userDriverFill", "name", NAME, "id_card_number", NUMBER,
                "id_card_face", front, "id_card_back", back, "driving_face", licence, "driving_type", "A2"));
        result(post(token, "service", "Common.User.User.userDriverToCheck"));
        server.approveIdentity(phone);
        String carFront = upload(token, keys, "car", "car_num", PLATE);
        String carBack = upload(token, keys, "car-back", "file_no", "120000123456", "end_date", "20300101");
        JsonObject car = result(post(token, "service", "Common.Car.Car.carFill", "car_num", PLATE,
                "vehicle_license", carFront, "vehicle_back_license", carBack));
        result(post(token, "service", "Common.Car.Car.carInfoToCheck", "car_item_id", car.get("caruser_itemId").getAsString()));
        server.approveCar(phone, PLATE);

        orderId = result(post(token, "service", "Common.Transport.OrderClient.add", "waybill_id", "" + WAYBILL,
                "car_num", PLATE, "phone", phone, "username", NAME, "is_certification", "true", "is_bd", "0"))
                .get("orderId").getAsString();
        result(post(token, "service", "Common.Transport.OrderClient.addTodoList", "order_id", orderId, "step", "1"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        backCamera();
        return main;
    }

    /** The car (its Beidou terminal reports through the order's track) and the phone are at the place. */
    private void bothAt(Object[] place) throws IOException {
        result(post(token(), "service", "Common.Transport.OrderClient.gpsAdd",
                "order_id", orderId, "longitude", "" + place[0], "latitude", "" + place[1]));
        System.setProperty("driver.location", ((double) place[1] + 0.001) + "," + ((double) place[0] + 0.001) + "," + place[2]);
    }

    @After
    public void phoneNowhere() {
        System.clearProperty("driver.location");
    }

    /** Pulls the main screen down and waits for the current task's card to show the step. */
    private static void refreshUntil(MainActivity main, String title) throws Exception {
        pullToRefresh(main.main_srl);
        waitFor(() -> !main.main_srl.isRefreshing() && title.equals(main.operate_title_tv.getText().toString()));
    }

    /** Taps the current task's button: the checks pass and the receipt screen opens. */
    private static PoundUploadActivity openTask(MainActivity main) throws Exception {
        tap(main.operate_btn_tv);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PoundUploadActivity pound = next(main, PoundUploadActivity.class);
        // the form's storage set-up is in place before anything is photographed
        waitFor(() -> OssSimpleUploader.instance != null && OssSimpleUploader.instance.ossClient != null);
        return pound;
    }

    /** Taps a photo slot and takes the picture on the camera screen it opens; the slot gets the photo back. */
    private static void photograph(PoundUploadActivity pound, View slot) {
        tap(slot);
        ShadowActivity.IntentForResult request = shadowOf(pound).getNextStartedActivityForResult();
        shadowOf(pound).getNextStartedActivity(); // the same start, off the list of screens started
        assertEquals(OrdinaryCameraPreviewActivity.class.getName(), request.intent.getComponent().getClassName());
        OrdinaryCameraPreviewActivity camera = launch(OrdinaryCameraPreviewActivity.class, request.intent);
        showSurface(camera);
        tap(camera.capture_iv);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(pound).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    }

    /** Enters the quantity, photographs the slip and the person-vehicle-cargo photo, waits for both uploads and submits. */
    private static void uploadReceipt(PoundUploadActivity pound, String quantity) throws Exception {
        pound.load_weight_et.setText(quantity);
        photograph(pound, pound.load_iv);
        waitFor(() -> !pound.loadItemId.isEmpty());
        photograph(pound, pound.unload_iv);
        waitFor(() -> !pound.unloadItemId.isEmpty());
        tap(pound.submit_tv);
        waitFor(pound::isFinishing);
    }

    @Test
    public void theLoadingReceiptIsUploadedAndTheTaskMovesToUnloading() throws Exception {
        MainActivity main = driverWithAnOrder();
        bothAt(LOADING);
        refreshUntil(main, "去装货");
        PoundUploadActivity pound = openTask(main);
        assertEquals("装车单据", pound.load_iv_type_tv.getText().toString());
        assertEquals("请输入装车量", pound.load_weight_et.getHint().toString());
        // a lone decimal point is no quantity: the screen asks for one and stays open
        pound.load_weight_et.setText(".");
        tap(pound.submit_tv);
        assertEquals("请输入装车量", ShadowToast.getTextOfLatestToast());
        assertFalse(pound.isFinishing());
        Thread.sleep(1100); // the submit button takes one tap a second

        uploadReceipt(pound, "30.5");
        JsonObject form = result(post(token(), "service", "Common.Transport.OrderClient.poundFormInit",
                "order_id", "" + pound.orderId)).getAsJsonObject("init");
        assertEquals("30.5", form.get("loadingWeight").getAsString());
        assertEquals(server.storedFile(pound.loadItemId).url(server.url()), form.get("loadingPound").getAsString());
        assertEquals(pound.unloadItemId, form.get("loadingPvg").getAsString());
        byte[] slip = server.storedFile(pound.loadItemId).bytes;
        Bitmap photo = BitmapFactory.decodeByteArray(slip, 0, slip.length);
        assertEquals(600, photo.getWidth());
        assertEquals(800, photo.getHeight());

        refreshUntil(main, "去卸货");
        assertEquals("上传卸货单", main.operate_btn_tv.getText().toString());
    }

    @Test
    public void theUnloadingReceiptAndTheContractCompleteTheOrder() throws Exception {
        MainActivity main = driverWithAnOrder();
        bothAt(LOADING);
        refreshUntil(main, "去装货");
        uploadReceipt(openTask(main), "30");
        refreshUntil(main, "去卸货");

        bothAt(UNLOADING);
        Thread.sleep(1100); // the task's button takes one tap a second
        PoundUploadActivity pound = openTask(main);
        assertEquals("卸车单据", pound.load_iv_type_tv.getText().toString());
        uploadReceipt(pound, "29.8");

        String token = token();
        JsonObject init = result(post(token, "service", "Common.Transport.OrderClient.poundFormInit",
                "order_id", "" + pound.orderId)).getAsJsonObject("init");
        assertEquals("29.8", init.get("unloadWeight").getAsString());
        assertEquals(server.storedFile(pound.loadItemId).url(server.url()), init.get("unloadPound").getAsString());
        JsonObject order = result(post(token, "service", "Common.Transport.OrderClient.detail",
                "order_id", "" + pound.orderId));
        assertEquals("已完成", order.get("stateZh").getAsString());
        // the freight-monitoring report of the shipping note stops
        waitFor(() -> {
            synchronized (server.state()) {
                return server.state().orders.freightReports.stream().anyMatch(r -> "stop".equals(r.kind)
                        && order.get("number").getAsString().equals(r.fields.get("shippingNoteNumber")));
            }
        });
        pullToRefresh(main.main_srl);
        waitFor(() -> main.empty_lin.getVisibility() == View.VISIBLE && main.load_cv.getVisibility() == View.GONE);
    }

    @Test
    public void theCameraPreviewsFocusesAndSavesTheWatermarkedPhoto() throws Exception {
        backCamera();
        ArrayList<TextWatermark> lines = new ArrayList<>();
        lines.add(new TextWatermark(R.mipmap.bg_v_iv_add, "时间:2024-05-06 07:08:09"));
        lines.add(new TextWatermark(R.mipmap.bg_d_iv_add, "地址:天津市滨海新区"));
        lines.add(new TextWatermark(R.mipmap.bg_location_iv, "经度:117.3172  纬度:39.0895"));
        OrdinaryCameraPreviewActivity camera = launch(OrdinaryCameraPreviewActivity.class,
                new Intent().putExtra("EXTRADATA", lines));
        showSurface(camera);
        ShadowCamera device = shadowOf(camera.camera);
        assertTrue(device.isPreviewing());
        assertEquals(90, device.getDisplayOrientation());

        // touching the preview focuses there, and the frame goes once the camera has focused
        long now = SystemClock.uptimeMillis();
        camera.preview_sv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        camera.preview_sv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 300, 0));
        assertEquals(View.VISIBLE, camera.focus_view.getVisibility());
        assertTrue(device.hasRequestedAutoFocus());
        device.invokeAutoFocusCallback(true, camera.camera);
        assertEquals(View.INVISIBLE, camera.focus_view.getVisibility());

        tap(camera.capture_iv);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra("path"));
        // the grey 800×600 picture, upright, with the lines drawn at its foot as TextWatermark draws them
        Bitmap grey = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(128, 128, 128));
        Matrix upright = new Matrix();
        upright.postRotate(90);
        Bitmap expected = TextWatermark.drawWatermarks(camera, lines, Bitmap.createBitmap(grey, 0, 0, 800, 600, upright, true),
                OrdinaryCameraPreviewActivity.WATERMARK_TEXT_DP, Color.WHITE, OrdinaryCameraPreviewActivity.WATERMARK_MARGIN_DP, 90);
        assertEquals(600, saved.getWidth());
        assertEquals(800, saved.getHeight());
        int white = 0;
        long difference = 0;
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 600; x++) {
                int p = saved.getPixel(x, y);
                if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200) {
                    white++;
                    assertTrue("text only at the foot: " + x + "," + y, y > 500);
                }
                difference += Math.abs(Color.green(p) - Color.green(expected.getPixel(x, y)));
            }
        }
        assertTrue("the lines are drawn: " + white, white > 300);
        assertTrue("as drawn: " + difference, difference / (600.0 * 800) < 2.5);
    }
}
