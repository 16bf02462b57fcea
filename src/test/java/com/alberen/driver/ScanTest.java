package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alberen.driver.adapter.SelectLineAdapter;
import com.alberen.driver.bean.remote.OrderItemModel;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.scan.ScanActiviy;
import com.alberen.driver.module.select_line.SelectLineActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mmkv.MMKV;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.OrderBook;
import server.ScanServices;
import server.Waybill;

/** The scanner on the main screen: a shipper's, a waybill's and a carrier's bank-card QR code, picked from the album. */
public class ScanTest extends AppTest {
    private final Random random = new Random();
    private final String phone = "136" + String.format("%08d", random.nextInt(100_000_000));

    @After
    public void noPosition() {
        System.clearProperty("driver.location");
        // the waybills this class added for paging go again
        synchronized (server.state()) {
            server.state().waybills.removeIf(w -> w.id > 93000 && w.id <= 93008);
        }
    }

    // ---- the scanner ---------------------------------------------------------------------------------

    /** A PNG of a QR code holding the text, as a picture in the album. */
    private File qrCode(String name, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        File file = new File(System.getProperty("java.io.tmpdir"), "qr-" + name + "-" + phone + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static ScanActiviy openScanner(MainActivity main) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_COARSE_LOCATION);
        Thread.sleep(1100); // the button takes one tap a second
        tap(main.scan_iv);
        ScanActiviy scan = next(main, ScanActiviy.class);
        idleFor(100);
        return scan;
    }

    /** Taps the album and plays the picker's part: the picture comes back as the picker returns it. */
    private static void pick(ScanActiviy scan, File picture) {
        // (the started screens are recorded for the whole app: forget the earlier ones)
        while (shadowOf(scan).getNextStartedActivityForResult() != null) ;
        while (shadowOf(scan).getNextStartedActivity() != null) ;
        tap(scan.album_lin);
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull("the album was not opened", request);
        assertEquals(666, request.requestCode);
        shadowOf(scan).getNextStartedActivity();
        answerPicker(scan, request.intent, picture);
    }

    /** Agrees to the service agreement in the apply popup and confirms; the success popup follows. */
    private static void agreeAndTake() throws Exception {
        waitFor(() -> popupView(R.id.agreeCheckBox) != null);
        ((CheckBox) popupView(R.id.agreeCheckBox)).setChecked(true);
        tap(popupView(R.id.confirmButton));
        waitFor(() -> popupView(R.id.succeed_title) != null);
        assertEquals("接单成功", ((TextView) popupView(R.id.succeed_title)).getText().toString());
    }

    private List<OrderBook.Order> myOrders() {
        synchronized (server.state()) {
            return new ArrayList<>(server.state().orders.ofDriver(driverId(phone)));
        }
    }

    /** Logs in a driver whose identity and car (a 津C plate) the platform approved; the device is at waybill 3007's loading place. */
    private MainActivity verifiedDriver() throws Exception {
        MainActivity main = logInAsVerifiedDriver(phone, "津C" + String.format("%05d", random.nextInt(100_000)), "scan/");
        // the device is at the loading place of waybill 3007 (shipper sp100003)
        System.setProperty("driver.location", "39.3842,117.0443,天津市武清区京津科技谷园区泉达路16号,120114");
        return main;
    }

    // ---- the jobs ------------------------------------------------------------------------------------

    private static List<OrderItemModel> shown(SelectLineActivity line) {
        return ((SelectLineAdapter) ((RecyclerView) line.findViewById(R.id.list_rv)).getAdapter()).getData();
    }

    @Test
    public void aShippersCodeListsItsWaybillsWhichAreSearchedPagedAndTaken() throws Exception {
        // the shipper has more waybills than a page: the platform adds 8 to sp100003's 6
        synchronized (server.state()) {
            if (server.state().waybill(93001) == null) {
                Waybill model = server.state().waybill(3008);
                for (int i = 1; i <= 8; i++) {
                    Waybill w = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(model), Waybill.class);
                    w.id = 93000 + i;
                    w.itemId = "wb0" + w.id;
                    w.shipperItemId = model.shipperItemId;
                    w.shipperName = model.shipperName;
                    w.createdAt = "2024-12-0" + i + " 08:00:00";
                    server.state().waybills.add(w);
                }
            }
        }
        MainActivity main = verifiedDriver();
        ScanActiviy scan = openScanner(main);
        assertTrue(scan.scanView.isCameraOpen());
        assertTrue(scan.scanView.isSpotting());
        pick(scan, qrCode("shipper", "{\"qr_code_type\":1,\"shipper_item_id\":\"sp100003\"}"));
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertTrue(scan.isFinishing());
        SelectLineActivity line = next(scan, SelectLineActivity.class);
        assertEquals("运单列表", ((TextView) line.findViewById(R.id.nameBox)).getText().toString());
        waitFor(() -> shown(line).size() >= 10);
        // newest first; then the second page
        assertEquals(3012, shown(line).get(0).getId());
        idleFor(500);
        // scrolled to the end: the next page is loaded
        ((SelectLineAdapter) ((RecyclerView) line.findViewById(R.id.list_rv)).getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> shown(line).size() == 14);
        for (OrderItemModel o : shown(line)) assertEquals("sp100003", o.getUserItemId());

        // a keyword: only the matching waybill (its loading address)
        EditText field = line.findViewById(R.id.content_et);
        field.setText("泉达路");
        waitFor(() -> shown(line).size() == 1);
        assertEquals(3007, shown(line).get(0).getId());
        // pull to refresh keeps the keyword
        SwipeRefreshLayout srf = line.findViewById(R.id.srfLayout);
        pullToRefresh(srf);
        waitFor(() -> !srf.isRefreshing());
        assertEquals(1, shown(line).size());
        // no match: the empty view
        settle();
        field.setText("乌鲁木齐");
        waitFor(() -> shown(line).isEmpty());
        // cancel clears the field and lists all again
        tap(line.findViewById(R.id.cancel_tv));
        assertEquals("", field.getText().toString());
        waitFor(() -> shown(line).size() >= 10);
        settle();
        field.setText("泉达路");
        waitFor(() -> shown(line).size() == 1);

        // take 3007: Beidou (no car position) → the device's position → fence → apply popup → the order
        RecyclerView rows = line.findViewById(R.id.list_rv);
        idleFor(200);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> popupView(R.id.agreeCheckBox) != null);
        assertEquals("天津市", ((TextView) popupView(R.id.applyTitleText)).getText().toString());
        agreeAndTake();
        waitFor(() -> !myOrders().isEmpty());
        assertEquals(3007, myOrders().get(0).waybillId);
    }

    @Test
    public void aWaybillsCodeTakesItAndAnOpenTaskRefusesTheNext() throws Exception {
        MainActivity main = verifiedDriver();
        ScanActiviy scan = openScanner(main);
        pick(scan, qrCode("waybill", "{\"id\":\"3007\",\"item_id\":\"wb003007\"}"));
        waitFor(() -> popupView(R.id.agreeCheckBox) != null);
        assertEquals("天津市", ((TextView) popupView(R.id.applyTitleText)).getText().toString());
        assertEquals("廊坊市", ((TextView) popupView(R.id.contentText)).getText().toString());
        agreeAndTake();
        waitFor(() -> !myOrders().isEmpty());
        assertEquals(3007, myOrders().get(0).waybillId);
        assertEquals(1, myOrders().size());

        // the task is open now: the next waybill's code is refused
        settle();
        main.refresh();
        waitFor(() -> MMKV.defaultMMKV().decodeInt("CURORDERID") > 0);
        ScanActiviy again = openScanner(main);
        pick(again, qrCode("waybill2", "{\"id\":\"3009\",\"item_id\":\"wb003009\"}"));
        waitFor(() -> "您有尚未完成的待办任务，请完成后在接单".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(500);
        assertEquals(1, myOrders().size());
    }

    @Test
    public void aCarriersBankCardCodeBindsTheCard() throws Exception {
        MainActivity main = logInByCode(phone);
        ScanActiviy scan = openScanner(main);
        pick(scan, qrCode("nobody", "{\"carrierItemId\":\"cp999999\",\"backCardItemId\":\"bk1\"}"));
        waitFor(scan::isFinishing);
        assertEquals("承运人不存在", ShadowToast.getTextOfLatestToast());
        assertNull(ScanServices.bindingOf(server.state(), driverId(phone)));

        ScanActiviy again = openScanner(main);
        pick(again, qrCode("card", "{\"carrierItemId\":\"cp200001\",\"backCardItemId\":\"ta0051010001\"}"));
        waitFor(again::isFinishing);
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        ScanServices.Binding b = ScanServices.bindingOf(server.state(), driverId(phone));
        assertEquals("cp200001", b.carrierId);
        assertEquals("ta0051010001", b.bankId);
        assertEquals("天津顺达物流有限公司", b.carrierName);

        // a personal captain, who has no business name, binds under the captain's own name
        ScanActiviy personal = openScanner(main);
        pick(personal, qrCode("card2", "{\"carrierItemId\":\"cp200002\",\"backCardItemId\":\"ta0051010002\"}"));
        waitFor(personal::isFinishing);
        assertEquals("李春生", ScanServices.bindingOf(server.state(), driverId(phone)).carrierName);
    }

    @Test
    public void theFlashlightTogglesAndTheScannerCloses() throws Exception {
        MainActivity main = logInByCode(phone);
        ScanActiviy scan = openScanner(main);
        assertFalse(scan.scanView.isFlashlightOn());
        int off = ((BitmapDrawable) scan.flashlight_iv.getDrawable()).getBitmap().getPixel(36, 36);
        tap(scan.flashlight_lin);
        assertTrue(scan.scanView.isFlashlightOn());
        // the button shows the state
        assertNotEquals(off, ((BitmapDrawable) scan.flashlight_iv.getDrawable()).getBitmap().getPixel(36, 36));
        assertTrue(scan.flashlightOn);
        Thread.sleep(1100);
        tap(scan.flashlight_lin);
        assertFalse(scan.scanView.isFlashlightOn());
        // a picture without a code
        File blank = new File(System.getProperty("java.io.tmpdir"), "blank-" + phone + ".png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", blank);
        pick(scan, blank);
        waitFor(() -> "未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
        tap(scan.close_iv);
        assertTrue(scan.isFinishing());
    }
}
