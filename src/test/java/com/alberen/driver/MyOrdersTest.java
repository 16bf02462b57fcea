/*
 * Robolectric tests that drive the driver app's order screens against the in-process server
 * reached through `server`. The screens covered are the order list with its status tabs, date
 * ranges, shipper filter, refresh and paging; an order's detail; cancelling; rating the shipper;
 * the receipt record; and the track on the map. Each test logs in with a fresh phone and creates
 * its orders with inherited helpers such as finishOrder, takeWaybill and payOrder. It then opens
 * the list from the main screen and follows the screens each tap starts. Every wait polls through
 * waitFor, and the one-second sleeps step past the screens' one-tap-a-second guards.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.alberen.driver.bean.remote.TranslateOrderItemModel;
import com.alberen.driver.module.evaluate.EvaluateActivity;
import com.alberen.driver.module.location.LocationBaiduActivity;
import com.alberen.driver.module.main.MainActivity;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.geocode.GeoCoder;
import server.MyOrderServices;
import com.alberen.driver.module.pound_detail.PoundDetailActivity;
import com.hitomi.tilibrary.transfer.Transferee;
import com.alberen.driver.module.order_detail.OrderDetailActivity;
import com.alberen.driver.module.order_list.OrderListActivity;

import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders: the list by status, date range and shipper; an order's detail; cancelling an order;
 * rating the shipper; the receipt record; the order's track on the map.
 */
public class MyOrdersTest extends AppTest {
    /**
     * Shared by all tests and used only to draw the random digits of each test's phone number.
     */
    private static final Random RANDOM = new Random();
    /**
     * Eleven digits: "136" and eight zero-padded random ones, so nextInt returning 4217 gives
     * "13600004217". JUnit builds a new instance for each test, so each test most likely logs in
     * as a driver with no orders yet, and the exact counts the tests wait for depend on that.
     */
    private final String phone = "136" + String.format("%08d", RANDOM.nextInt(100_000_000));

    /**
     * Taps the orders entry on the main screen and returns the list screen once its first load has
     * put something in the adapter, so callers can wait on orderList without racing the screen's
     * start.
     */
    private static OrderListActivity openMyOrders(MainActivity main) throws Exception {
        tap(main.order_detail_tv);
        OrderListActivity list = next(main, OrderListActivity.class);
        waitFor(() -> list.orderAdapter.getItemCount() > 0); // its list or its empty view
        return list;
    }

    /**
     * Returns a view inside the row at the given adapter position; the holder is null until the
     * RecyclerView has laid that row out, hence the wait before the lookup.
     */
    private static View row(OrderListActivity list, int position, int id) throws Exception {
        waitFor(() -> list.list_rv.findViewHolderForAdapterPosition(position) != null);
        return list.list_rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Opens the shipper popup, taps the row at the position and confirms; the wait covers the
     * popup row being bound, so the tap does not hit a null holder.
     */
    private static void pickShipper(OrderListActivity list, int position) throws Exception {
        tap(list.tv_shipper_list);
        assertTrue(list.shipperListPopup.isShowing());
        waitFor(() -> list.shipperListPopup.listView.findViewHolderForAdapterPosition(position) != null);
        tap(list.shipperListPopup.listView.findViewHolderForAdapterPosition(position).itemView);
        tap(list.shipperListPopup.confirmView);
    }

    @Test
    public void myOrdersAreListedByStatusDateRangeAndShipperAndRefreshedAndPaged() throws Exception {
        MainActivity main = logInByCode(phone);
        addBankCard(phone);
        for (int i = 0; i < 10; i++) finishOrder("3001", "30", "30");   // 天津港联钢铁贸易有限公司
        int other = finishOrder("3004", "30", "30");                     // 唐山冀东煤炭物流有限公司
        // Finished and then paid, so it moves to 已完成 and the unloaded tab keeps eleven: the ten
        // for 3001 and `other`.
        int paid = finishOrder("3002", "30", "30");
        server.payOrder(phone, paid);
        // Still being carried: the only order the default tab lists, which the first wait below
        // checks.
        int running = takeWaybill("3003");
        OrderListActivity list = openMyOrders(main);
        // 运输中, the last 7 days: the order being carried
        waitFor(() -> list.orderList.size() == 1);
        assertEquals(running, list.orderList.get(0).getId());
        assertEquals("天津港联钢铁贸易有限公司", ((TextView) row(list, 0, R.id.user)).getText().toString());
        // 已卸车: a first page of ten, the eleventh on load-more
        tap(list.had_unload_lin);
        // Ten is the page size: of the eleven unloaded orders the first page holds ten, newest
        // first, which puts `other`, finished after the ten, at the top with state 6.
        waitFor(() -> list.orderList.size() == 10);
        assertEquals(other, list.orderList.get(0).getId());
        assertEquals(6, list.orderList.get(0).getState());
        // Scrolling to the last row makes the list ask for the next page, which adds the eleventh
        // order.
        list.list_rv.scrollToPosition(list.orderAdapter.getItemCount() - 1);
        waitFor(() -> list.orderList.size() == 11);
        // a pull down (at the top of the list) reloads the first page
        list.list_rv.scrollToPosition(0);
        // Lets the scroll back to the top finish before the pull, so the refresh layout gets the
        // gesture while the list can't scroll further up.
        idleFor(100);
        pullToRefresh(list.srfLayout);
        // The size dropping from 11 to 10 shows the first page replaced the rows instead of being
        // appended to them.
        waitFor(() -> !list.srfLayout.isRefreshing() && list.orderList.size() == 10);
        // one shipper's orders only, then all again
        waitFor(() -> list.shipperList.size() == 2);
        // The shipper list fills apart from the orders, so it is waited for before the popup is
        // used; the entry at index 1 is the one picked next.
        assertEquals("唐山冀东煤炭物流有限公司", list.shipperList.get(1).getName());
        pickShipper(list, 1);
        // Filtering by that shipper leaves only `other`, the single order finished for 3004.
        waitFor(() -> list.orderList.size() == 1 && list.orderList.get(0).getId() == other);
        assertEquals("唐山冀东煤炭物流有限公司", list.tv_shipper_list.getText().toString());
        assertEquals(View.VISIBLE, list.img_clean_info.getVisibility());
        // Clearing the shipper reloads the unfiltered first page and empties the field.
        tap(list.img_clean_info);
        waitFor(() -> list.orderList.size() == 10);
        assertEquals("", list.tv_shipper_list.getText().toString());
        // once cleared, the popup holds no choice: confirming asks for one
        Thread.sleep(1100); // the shipper field and the confirm button take one tap a second
        tap(list.tv_shipper_list);
        tap(list.shipperListPopup.confirmView);
        assertEquals("请选择!", ShadowToast.getTextOfLatestToast());
        assertEquals("", list.tv_shipper_list.getText().toString());
        // Dismissed by hand so the popup does not cover the tabs tapped next.
        list.shipperListPopup.dismiss();
        // 已完成 holds the paid one, 已取消 none
        settle();
        tap(list.had_pay_lin);
        waitFor(() -> list.orderList.size() == 1 && list.orderList.get(0).getId() == paid);
        // A paid order offers 评价 in its row; the rating test follows this same button.
        assertEquals("评价", ((TextView) row(list, 0, R.id.operate)).getText().toString());
        tap(list.pay_fail_lin);
        // No order of this driver was cancelled, so the cancelled tab loads empty.
        waitFor(() -> list.orderList.isEmpty());
        // back on 已卸车: a range picked in last month's calendar holds none of today's orders
        Thread.sleep(1100); // a tab takes one tap a second
        tap(list.had_unload_lin);
        waitFor(() -> list.orderList.size() == 10);
        // The list is handed over as a supplier, so the helper reads the field at every check and
        // still sees the right list if the screen assigns a new one.
        pickRangeInLastMonth(list.select_day_iv, list.select_day_lin, list.custom_tv, list.calendarPopup, () -> list.orderList);
        // the last 30 days hold them again, and so do the last 7
        Thread.sleep(1100);
        tap(list.select_day_iv);
        // month_tv picks the last 30 days; all ten orders fall inside it and come back.
        tap(list.month_tv);
        waitFor(() -> list.orderList.size() == 10);
        Thread.sleep(1100);
        tap(list.select_day_iv);
        tap(list.day_tv);
        // Choosing a preset range also closes the range bar.
        waitFor(() -> list.orderList.size() == 10 && list.select_day_lin.getVisibility() == View.GONE);
    }

    /**
     * Opens the detail of row 0 by its enlarge view and waits until the detail has loaded; each
     * caller has exactly one order in the current tab, so row 0 is that order.
     */
    private OrderDetailActivity openDetail(OrderListActivity list) throws Exception {
        tap(row(list, 0, R.id.tv_enlarge));
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    @Test
    public void anOrdersDetailShowsItsNumberFineRulesAndCallsAContact() throws Exception {
        MainActivity main = logInByCode(phone);
        int running = takeWaybill("3001");
        OrderListActivity list = openMyOrders(main);
        waitFor(() -> list.orderList.size() == 1);
        TranslateOrderItemModel item = list.orderList.get(0);
        OrderDetailActivity detail = openDetail(list);
        assertEquals(running, detail.orderId);
        assertEquals(item.getNumber(), detail.tv_order_number.getText().toString());
        assertEquals("天津港联钢铁贸易有限公司", detail.owner_tv.getText().toString());
        // A running order shows the cancel action; the cancel test depends on it being visible.
        assertEquals(View.VISIBLE, detail.cancel_tv.getVisibility());
        // copy the number
        tap(detail.findViewById(R.id.info_lin));
        // Tapping the info row copies the order number, read back here from the clipboard.
        assertEquals(item.getNumber(), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // the fine rules: a gain, then a loss, then closed
        tap(detail.over_rule_tv);
        // over_rule_tv opens the panel on the over-weight fine: ¥50.00 fixed and 0.10 in
        // punish_free_tv.
        assertEquals(View.VISIBLE, detail.rule_lin.getVisibility());
        // the panel opens on the screen
        idleFor(100);
        int[] at = new int[2];
        detail.rule_lin.getLocationOnScreen(at);
        // The panel's bottom edge must lie inside the decor view, so no part of it is pushed below
        // the screen.
        assertTrue(detail.rule_lin.getHeight() > 0 && at[1] + detail.rule_lin.getHeight() <= detail.getWindow().getDecorView().getHeight());
        assertEquals("¥50.00", detail.punish_fixed_tv.getText().toString());
        assertEquals("0.10", detail.punish_free_tv.getText().toString());
        tap(detail.less_rule_tv);
        assertEquals(View.VISIBLE, detail.rule_lin.getVisibility());
        assertEquals("¥100.00", detail.punish_fixed_tv.getText().toString());
        // Tapping the tab that is already open a second time closes the panel.
        tap(detail.less_rule_tv);
        assertEquals(View.GONE, detail.rule_lin.getVisibility());
        // call the loading contact: the dialer opens with the number
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.load_contacts_tv);
        assertTrue(detail.loadingContactPopup.isShowing());
        assertEquals("13820001011", detail.loadingContactPopup.phoneOne.getText().toString());
        tap(detail.loadingContactPopup.phoneOne);
        // The number tap starts a dial intent, which Robolectric records instead of opening a
        // dialler.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13820001011", dial.getData().toString());
    }

    @Test
    public void anOrderIsCancelledAfterTheConfirmDialogAndTheListReloadsWithoutIt() throws Exception {
        MainActivity main = logInByCode(phone);
        takeWaybill("3001");
        OrderListActivity list = openMyOrders(main);
        waitFor(() -> list.orderList.size() == 1);
        OrderDetailActivity detail = openDetail(list);
        tap(detail.cancel_tv);
        assertTrue(detail.cancelPopup.isShowing());
        assertEquals("您确认要取消该运单吗？", detail.cancelPopup.messageView.getText().toString());
        tap(detail.cancelPopup.confirmButton);
        // The detail closes itself once the server accepts the cancel.
        waitFor(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // the list gets the detail's result and reloads: the order is gone from 运输中, now 已取消
        list.onActivityResult(list.orderDetailRequestCode, android.app.Activity.RESULT_OK, null);
        waitFor(() -> list.orderList.isEmpty());
        tap(list.pay_fail_lin);
        waitFor(() -> list.orderList.size() == 1);
        // The cancelled order is listed under 已取消 with state 12, and its date line gives the
        // cancel time.
        assertEquals(12, list.orderList.get(0).getState());
        assertTrue(((TextView) row(list, 0, R.id.date)).getText().toString().startsWith("取消时间："));
        // a cancelled order can't be cancelled again
        OrderDetailActivity again = openDetail(list);
        assertEquals(View.GONE, again.cancel_tv.getVisibility());
        // Cancelling the same order again straight through the server API must not succeed: any
        // answer without status 200 passes.
        assertFalse(post(token(), "service", "Common.Transport.OrderClient.cancel", "order_id",
                String.valueOf(again.orderId), "operator", "x").contains("\"status\":200"));
    }

    @Test
    public void theShipperOfAFinishedOrderIsRatedAndTheRowShowsItRated() throws Exception {
        MainActivity main = logInByCode(phone);
        addBankCard(phone);
        // Loaded and unloaded at 30, then paid, so it appears under 已完成 with a 评价 button.
        int paid = finishOrder("3001", "30", "30");
        server.payOrder(phone, paid);
        OrderListActivity list = openMyOrders(main);
        tap(list.had_pay_lin);
        waitFor(() -> list.orderList.size() == 1 && list.orderList.get(0).getId() == paid);
        TextView operate = (TextView) row(list, 0, R.id.operate);
        assertEquals("评价", operate.getText().toString());
        tap(operate);
        EvaluateActivity evaluate = next(list, EvaluateActivity.class);
        assertEquals("天津港联钢铁贸易有限公司", evaluate.company_name_tv.getText().toString());
        assertEquals(View.VISIBLE, evaluate.submit_tv.getVisibility());
        // all four scores are needed
        evaluate.multiple_rb.setRating(5);
        // With one score of four set, submitting is refused with a toast and the screen stays
        // open.
        tap(evaluate.submit_tv);
        assertEquals("请完成评分", ShadowToast.getTextOfLatestToast());
        evaluate.service_rb.setRating(4);
        evaluate.interflow_rb.setRating(5);
        evaluate.pay_rb.setRating(3);
        Thread.sleep(1100); // the button takes one tap a second
        tap(evaluate.submit_tv);
        waitFor(evaluate::isFinishing);
        // The screen returns RESULT_OK with isEvalute set to true, the data the list receives
        // below.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
        Intent result = shadowOf(evaluate).getResultIntent();
        assertTrue(result.getBooleanExtra("isEvalute", false));
        // Delivered with request code 1002; the row switches to 查看评价 from this result alone,
        // before any reload.
        list.onActivityResult(1002, android.app.Activity.RESULT_OK, result);
        waitFor(() -> "查看评价".equals(((TextView) list.list_rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.operate)).getText().toString()));
        // the server keeps it: the list says so after a reload, and the rating reopens read-only
        Thread.sleep(1100);
        tap(list.had_pay_lin);
        // A fresh load from the server shows isRate 1, so the rating was stored and not only
        // shown.
        waitFor(() -> list.orderList.size() == 1 && list.orderList.get(0).getRateData().getIsRate() == 1);
        tap(row(list, 0, R.id.operate));
        EvaluateActivity again = next(list, EvaluateActivity.class);
        // Waiting on the pay score shows the stored scores have loaded into the screen, which then
        // hides submit for a rated order.
        waitFor(() -> again.pay_rb.getRating() == 3f);
        assertEquals(4f, again.service_rb.getRating(), 0f);
        assertEquals(View.GONE, again.submit_tv.getVisibility());
    }

    @Test
    public void anOrdersReceiptRecordShowsItsWeightsAndPhotosAndAnOrderWithoutOneSaysSo() throws Exception {
        MainActivity main = logInByCode(phone);
        // Finished with weights 30 and 30, which the receipt screen shows below; the running order
        // from 3002 is what the default tab lists.
        finishOrder("3001", "30", "30");
        takeWaybill("3002");
        OrderListActivity list = openMyOrders(main);
        // the running order has no receipt yet
        waitFor(() -> list.orderList.size() == 1);
        TextView receipt = (TextView) row(list, 0, R.id.btn_submit);
        assertEquals("回单待上传", receipt.getText().toString());
        tap(receipt);
        // A running order has no receipt, so its button answers with a toast.
        assertEquals("当前回单未上传", ShadowToast.getTextOfLatestToast());
        // the unloaded one has
        tap(list.had_unload_lin);
        // The unloaded order has state 6; its button text is waited for separately because the row
        // is bound after the data arrives.
        waitFor(() -> list.orderList.size() == 1 && list.orderList.get(0).getState() == 6);
        waitFor(() -> "回单详情".equals(((TextView) list.list_rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_submit)).getText().toString()));
        tap(row(list, 0, R.id.btn_submit));
        PoundDetailActivity pound = next(list, PoundDetailActivity.class);
        // loadPoundUrl is set when the receipt data arrives, so the weight fields are filled by
        // then.
        waitFor(() -> pound.loadPoundUrl != null);
        assertEquals("30", pound.load_weight_tv.getText().toString());
        assertEquals("30", pound.unload_weight_tv.getText().toString());
        // a photo opens full screen
        tap(pound.load_iv);
        // Transferee.getLast gives the viewer opened last, which must be showing and hold the load
        // photo's URL.
        assertTrue(Transferee.getLast().isShown());
        assertEquals(pound.loadPoundUrl, Transferee.getLast().getConfig().getUrl());
    }

    @Test
    public void anOrdersTrackIsDrawnFromTheServersPointsAndALoadPointIsInspected() throws Exception {
        MainActivity main = logInByCode(phone);
        int running = takeWaybill("3001");
        // Three points as longitude and latitude text, posted in this order; the first becomes the
        // start of the drawn line.
        String[][] track = {{"117.7236", "38.9712"}, {"117.1000", "39.3000"}, {"116.3312", "39.7881"}};
        for (String[] p : track) {
            // Each point goes straight to the server's gpsAdd service for the running order and
            // must answer status 200.
            assertTrue(post(token(), "service", "Common.Transport.OrderClient.gpsAdd", "order_id", String.valueOf(running),
                    "longitude", p[0], "latitude", p[1]).contains("\"status\":200"));
        }
        // Reverse geocoding is pointed at the test server's address lookup, so the marker popup
        // can show a known street address.
        GeoCoder.setAddressSource((lat, lng) -> MyOrderServices.addressAt(server.state(), lat, lng));
        OrderListActivity list = openMyOrders(main);
        waitFor(() -> list.orderList.size() == 1);
        OrderDetailActivity detail = openDetail(list);
        tap(detail.findViewById(R.id.location_iv));
        LocationBaiduActivity map = next(detail, LocationBaiduActivity.class);
        // the track line with its start and end, then the GPS line with its two markers
        waitFor(() -> map.baiduMap.getMarkers().size() == 4 && map.overlays.size() == 2);
        assertEquals(3, map.latLngs.size());
        // The first point of the drawn line is the first one posted, 38.9712 N 117.7236 E, and the
        // map is centred on its latitude.
        assertEquals(38.9712, map.latLngs.get(0).latitude, 1e-9);
        assertEquals(117.7236, map.latLngs.get(0).longitude, 1e-9);
        assertEquals(38.9712, map.baiduMap.getMapStatus().target.latitude, 1e-9);
        // the GPS start marker: its place, reverse geocoded, with the time it was reported
        Marker start = null;
        // Scans every marker for the one tagged startGpsIcon in its extras; markers without extras
        // are skipped, and if none matches, start stays null.
        for (Marker m : map.baiduMap.getMarkers()) {
            if (m.getExtraInfo() != null && "startGpsIcon".equals(m.getExtraInfo().getString("gpsIcon"))) start = m;
        }
        map.baiduMap.performMarkerClick(start);
        waitFor(() -> map.locationPopup.isShowing());
        assertEquals("个人轨迹起点", map.locationPopup.titleView.getText().toString());
        // The name view ends with the address the lookup gives for the start point.
        assertTrue(map.locationPopup.driverNameView.getText().toString().endsWith("临港经济区渤海十路88号"));
        assertEquals("117.7236", map.locationPopup.routeView.getText().toString());
        assertEquals("38.9712", map.locationPopup.timeView.getText().toString());
    }
}
