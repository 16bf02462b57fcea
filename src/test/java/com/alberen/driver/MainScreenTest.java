/*
 * Exercises the main screen after a code login: what a pull-to-refresh loads, the current task
 * card, the bank card guard, the settlement contract page, the hot line and the update check.
 * Orders are taken through server requests with the session token. takeOrder adds the order and
 * then its loading to-do, so the main screen has a current task to show. The tests then refresh
 * the screen and check its views and MMKV. The version test publishes a newer version on the
 * server and restores the first one afterwards. Other tests expect no update popup.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;


import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.main.MainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main screen: what a refresh shows, the current task, the hot line and the version check. */
public class MainScreenTest extends AppTest {
    /**
     * Eleven digits from the prefix plus eight zero-padded random digits, so most tests start with
     * no orders.
     */
    private final String phone = "136" + String.format("%08d", new Random().nextInt(100_000_000));

    /** Takes a waybill and opens its loading task, as the offer screens do for the logged-in driver. */
    private static String takeOrder(int waybillId) throws Exception {
        String token = token();
        String reply = post(token, "service", "Common.Transport.OrderClient.add", "waybill_id", "" + waybillId,
                "car_num", "津A12345", "phone", "", "username", "", "is_certification", "true", "is_bd", "0");
        // Keeps only the digits after "orderId": in the reply, so a reply holding "orderId":42
        // gives "42". If the pattern does not match, the whole reply is returned unchanged.
        String orderId = reply.replaceAll(".*\"orderId\":(\\d+).*", "$1");
        // Step 1 adds the loading to-do that the current task card reads, so the card shows 去装货.
        post(token, "service", "Common.Transport.OrderClient.addTodoList", "order_id", orderId, "step", "1");
        return orderId;
    }

    @Test
    public void pullingToRefreshShowsTheDriversDay() throws Exception {
        MainActivity main = logInByCode("13900000001");
        takeOrder(3004);
        pullToRefresh(main.main_srl);
        waitFor(() -> !main.main_srl.isRefreshing() && "唐山市".equals(main.load_tv.getText().toString()));
        // the order taken is counted as in progress
        waitFor(() -> main.chart.getData() != null && main.chart.getData().getDataSet().getEntryForIndex(0).getValue() == 1
                && main.money_tv.length() > 0 && main.tv_score.length() > 0);
        assertTrue(main.name_tv.length() > 0);
        assertEquals("未认证", main.main_auth_tv.getText().toString());
        assertEquals(5f, main.start_score.getRating(), 0.01);
        assertFalse("no newer version: nothing shows", main.updatePopup.isShowing());
        // The stored report address is built from the server's URL, so it follows whichever host
        // the tests run against.
        assertEquals(server.url() + "freight/report", MMKV.defaultMMKV().decodeString("NETGOODS_SENDURL"));
    }

    @Test
    public void theCurrentTaskCardFollowsTheToDoList() throws Exception {
        MainActivity main = logInByCode(phone);
        waitFor(() -> main.empty_lin.getVisibility() == View.VISIBLE && main.load_cv.getVisibility() == View.GONE);
        // With no current order, the stored order id reads 0, MMKV's default for a missing int.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("CURORDERID"));
        String orderId = takeOrder(3001);
        pullToRefresh(main.main_srl);
        waitFor(() -> main.load_cv.getVisibility() == View.VISIBLE);
        assertEquals("去装货", main.operate_title_tv.getText().toString());
        assertEquals("上传装货单", main.operate_btn_tv.getText().toString());
        assertEquals(Integer.parseInt(orderId), MMKV.defaultMMKV().decodeInt("CURORDERID"));
        // The transport time fills later than the card, so the test waits until it is no longer
        // the placeholder.
        waitFor(() -> !"--".equals(main.translate_time_tv.getText().toString()));
        // the order is cancelled: the card no longer shows it
        result(post(token(), "service", "Common.Transport.OrderClient.cancel", "order_id", orderId, "operator", "x"));
        pullToRefresh(main.main_srl);
        waitFor(() -> main.empty_lin.getVisibility() == View.VISIBLE);
        assertEquals("装货地：--", main.load_tv.getText().toString());
        assertEquals("--", main.translate_time_tv.getText().toString());
    }

    @Test
    public void bankCardsAskADriverNotVerifiedForVerificationAfterAVerifiedOneLeft() throws Exception {
        // A verified flag left from an earlier session must not let an unverified driver reach
        // bank cards.
        MMKV.defaultMMKV().encode("USERSTATE", true); // a verified driver's session ended on this phone
        MainActivity main = logInByCode(phone);
        settle();
        tap(main.bankcard_lin);
        assertEquals("请先进行身份认证，通过后可绑定银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settlementSupervisionOpensTheOrderAccountContract() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.ll_settling_supervise_layout);
        RegistAgreementActivity contract = next(main, RegistAgreementActivity.class);
        assertEquals("订单账款管理服务合同", contract.title_tv.getText().toString());
        // The contract loads from a bundled asset into the WebView, which is the container's first
        // child.
        assertEquals("file:///android_asset/zkglht.html", shadowOf((WebView) contract.ll_webView.getChildAt(0)).getLastLoadedUrl());
        try (InputStream page = contract.getAssets().open("zkglht.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("订单账款管理服务合同"));
        }
    }

    @Test
    public void theHotLineIsDialled() throws Exception {
        MainActivity main = logInByCode(phone);
        tap(main.findViewById(R.id.hot_line_lin));
        // The dial intent is started from the application context, so the test looks for it there.
        waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-5566", dial.getDataString());
    }

    @Test
    public void aNewerVersionIsShownAndDownloaded() throws Exception {
        // The published version is newer than the installed one, so the update popup shows after
        // login. The finally block restores version 1 for other tests.
        server.publishVersion(2, "1.1.0", "修复已知问题", 0);
        try {
            MainActivity main = logInByCode(phone);
            waitFor(() -> main.updatePopup.isShowing());
            assertEquals("发现新版本 1.1.0", main.updatePopup.titleView.getText().toString());
            tap(main.updatePopup.actionButton);
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The progress bar reaching 100 and a cached file of 256 KiB confirm that the download
            // completed before the install intent was sent.
            assertEquals(100, main.updatePopup.progressBar.getProgress());
            assertEquals(256 * 1024, new File(main.getCacheDir(), "driver-1.1.0.apk").length());
        } finally {
            server.publishVersion(1, "1.0.0", "首个版本", 0);
        }
    }
}
