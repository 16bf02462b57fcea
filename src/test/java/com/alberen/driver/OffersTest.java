/*
 * Robolectric tests for the transport offers: the paged list, route search through the region
 * picker, an offer's detail, taking an offer, and taking an order from the driver's pool. Helpers
 * read the in-process server's state under its lock to count open waybills and find the newest
 * one, so the list can be checked against what the server holds. Screens started for a result are
 * launched by hand from the intent ShadowActivity recorded, and their result is fed back with
 * receiveResult. A device position comes in through the driver.location system property, which is
 * cleared after each test.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberen.driver.adapter.TransportListAdapter;
import com.alberen.driver.bean.remote.AreaBean;
import com.alberen.driver.bean.remote.OrderPoolModel;
import com.alberen.driver.bean.remote.TranSportListModel;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.search_line.DSelectCityAty;
import com.alberen.driver.module.search_line.SearchLineActivity;
import com.alberen.driver.module.transport_list.TransportListAtivity;
import com.alberen.driver.module.wait_translate.WaitTranslateActivity;
import com.alberen.driver.module.waybill_orderdetail.WayBillOrderDetailActivity;
import com.alberen.driver.utils.SideIndexBar;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.OrderBook;
import server.Waybill;

/** Transport offers: browsing, searching by route, an offer's detail, taking one, and the orders pooled for the driver. */
public class OffersTest extends AppTest {
    /**
     * Used for each test's phone number and for the plate of the verified driver.
     */
    private final Random random = new Random();
    /**
     * "135" and eight zero-padded random digits, so nextInt returning 52 gives "13500000052"; each
     * test most likely gets a driver with no orders.
     */
    private final String phone = "135" + String.format("%08d", random.nextInt(100_000_000));

    /**
     * System properties are shared by the whole JVM, so without this a position set by one test
     * would reach every test run after it.
     */
    @After
    public void noPosition() {
        System.clearProperty("driver.location");
    }

    /** Logs in and opens the offers from the main screen. */
    private TransportListAtivity openOffers() throws Exception {
        return openOffers(logInByCode(phone));
    }

    /**
     * Taps the transport entry on the main screen and returns the offers screen it started; its
     * list may still be loading.
     */
    private static TransportListAtivity openOffers(MainActivity main) throws Exception {
        tap(main.img_transport);
        return next(main, TransportListAtivity.class);
    }

    /**
     * The list is looked up by its view id on every call.
     */
    private static RecyclerView rows(TransportListAtivity offers) {
        return offers.findViewById(R.id.rv_search_list);
    }

    /**
     * The adapter's data: every row loaded so far, across all pages fetched.
     */
    private static List<TranSportListModel> shown(TransportListAtivity offers) {
        return ((TransportListAdapter) rows(offers).getAdapter()).getData();
    }

    /** The open waybills on the platform whose loading and unloading codes start with these prefixes. */
    private static int openOffers(String loadPrefix, String unloadPrefix) {
        // Read while holding the state object's lock, as every read of it here is. Open means
        // state "1", and an empty prefix matches every code, so openOffers("", "") counts all open
        // waybills.
        synchronized (server.state()) {
            int n = 0;
            for (Waybill w : server.state().waybills) {
                if ("1".equals(w.state) && w.loadingAreaCode.startsWith(loadPrefix) && w.unloadAreaCode.startsWith(unloadPrefix)) n++;
            }
            return n;
        }
    }

    /**
     * Keeps the open waybill whose createdAt compares greatest; at least one waybill must be open,
     * or newest is still null when its id is read.
     */
    private static int newestOffer() {
        synchronized (server.state()) {
            Waybill newest = null;
            for (Waybill w : server.state().waybills) {
                if ("1".equals(w.state) && (newest == null || w.createdAt.compareTo(newest.createdAt) > 0)) newest = w;
            }
            return newest.id;
        }
    }

    /** Taps a view inside a list row, scrolling the row into view first. */
    private static void tapInRow(RecyclerView list, int position, int viewId) {
        // Scrolling and then idling lets the row be bound and laid out before its holder is looked
        // up; an id of 0 taps the whole row instead of a view inside it.
        list.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        tap(viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId));
    }

    /** Follows the activity the screen started for a result; returns it with the request. */
    private static ShadowActivity.IntentForResult forResult(Activity from) {
        // Pops the next intent the screen started for a result and fails the test, naming the
        // screen, if there is none.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(from.getClass().getSimpleName() + " started nothing for a result", request);
        return request;
    }

    /** Picks province, city and district in the region picker, as a user taps them, and confirms. */
    private static void pickRegion(Activity from, String province, String city, String district) throws Exception {
        // The recorded request both launches the picker with the caller's intent and later sends
        // the picker's result back under that same request.
        ShadowActivity.IntentForResult request = forResult(from);
        DSelectCityAty picker = launch(DSelectCityAty.class, request.intent);
        waitFor(() -> picker.provinceAdapter.getItemCount() > 0);
        // Each tap changes what the list shows: provinces, then that province's cities, then its
        // districts, so each index is looked up only after the tap before it.
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.provinceItems, province), 0);
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.cityItems, city), 0);
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.areaItems, district), 0);
        // Confirming finishes the picker; its result code and intent are then given to the caller
        // as if the system had returned them.
        tap(picker.confirmCityTextView);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static int indexOf(List<? extends AreaBean> items, String label) {
        // Returns the first match by label; a missing label fails the test with its name.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getLabel().equals(label)) return i;
        throw new AssertionError(label + " is not in the list");
    }

    /** Touches the letter index at a letter and lifts the finger. */
    private static void touchLetter(SideIndexBar bar, String letter) {
        // Aims at the middle of the letter's slot: top padding plus item height times the letter's
        // index plus a half. With padding 10, item height 20 and the letter at index 3, y is 10 +
        // 20 × 3.5 = 80.
        float y = bar.getPaddingTop() + bar.itemHeight() * (Arrays.asList(SideIndexBar.INDEX_ITEMS).indexOf(letter) + 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, halfway across the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idleFor(100);
    }

    // ---- the jobs -------------------------------------------------------------------------------------

    @Test
    public void offersArePagedRefreshedAndAnUnverifiedDriverCannotTakeOne() throws Exception {
        TransportListAtivity offers = openOffers();
        int all = openOffers("", "");
        // More than ten open offers are needed so that a second page exists.
        assertTrue("the platform has more than a page of offers", all > 10);
        // Ten is one page, newest first; ids in the list are strings, so the newest open waybill's
        // id is compared as text.
        waitFor(() -> shown(offers).size() == 10);
        // newest first
        assertEquals(String.valueOf(newestOffer()), shown(offers).get(0).getId());

        SmartRefreshLayout refresh = offers.findViewById(R.id.refreshlayout_shop);
        // Loading continues until every open offer is shown; the three-second idles let each load
        // settle before the next action.
        refresh.autoLoadMore();
        waitFor(() -> shown(offers).size() == all);
        idleFor(3000);
        refresh.autoLoadMore(); // past the last page: no request, no more rows
        idleFor(3000);
        assertEquals(all, shown(offers).size());
        // A refresh drops back to the first page of ten.
        refresh.autoRefresh();
        waitFor(() -> shown(offers).size() == 10);
        idleFor(3000);

        // a driver whose identity is not verified is stopped before anything is sent
        tapInRow(rows(offers), 0, R.id.tv_jiedan);
        // The take button on row 0; a driver logged in by code only is not verified, so the app
        // answers with a toast.
        assertEquals("请先认证，再接单~", ShadowToast.getTextOfLatestToast());
        // No order was created for this driver on the server.
        synchronized (server.state()) {
            assertTrue(server.state().orders.ofDriver(driverId(phone)).isEmpty());
        }

        // a route with no offers: the list is empty and says so (the search screen's answer)
        tap(offers.findViewById(R.id.tv_search_info));
        // The search screen is not run here: its answer is faked by sending RESULT_OK with the
        // route's codes and names to the offers screen.
        ShadowActivity.IntentForResult search = forResult(offers);
        shadowOf(offers).receiveResult(search.intent, Activity.RESULT_OK, new Intent()
                .putExtra("LOADADDRESS", "410000,410100,410105").putExtra("LOADADDRESSNAME", "河南省 郑州市 金水区")
                .putExtra("UNLOADADDRESS", "110000,110100,110106").putExtra("UNLOADADDRESSNAME", "北京市 北京市 丰台区"));
        // The server holds no open offer from 410105 to 110106, so an empty list is what the
        // screen should show.
        assertEquals(0, openOffers("410105", "110106"));
        TransportListAdapter adapter = (TransportListAdapter) rows(offers).getAdapter();
        // Waits until the adapter shows its empty layout with the empty-order text.
        waitFor(() -> adapter.hasEmptyView() && adapter.getEmptyLayout().findViewById(R.id.empty_order_tv) != null);
        assertEquals(0, adapter.getData().size());
        // The header joins each place's names without their spaces and puts 至 between loading and
        // unloading place.
        assertEquals("河南省郑州市金水区 至 北京市北京市丰台区", ((TextView) offers.findViewById(R.id.tv_search_info)).getText().toString());
    }

    @Test
    public void offersAreSearchedByRouteInTheRegionPicker() throws Exception {
        TransportListAtivity offers = openOffers();
        // The first load has to finish before the search screen is opened.
        waitFor(() -> shown(offers).size() > 0);
        tap(offers.findViewById(R.id.tv_search_info));
        ShadowActivity.IntentForResult request = forResult(offers);
        // The real search screen is launched here, with the intent the offers screen recorded.
        SearchLineActivity search = launch(SearchLineActivity.class, request.intent);

        tap(search.tv_input_load_address);
        pickRegion(search, "天津市", "天津市", "滨海新区");
        assertEquals("天津市 天津市 滨海新区", search.tv_input_load_address.getText().toString());
        // The picked place is kept as province, city and district codes joined by commas.
        assertEquals("120000,120100,120116", search.loadAddressValue);

        // the letter index: touching "D" in Beijing's districts brings the first D district to the top
        tap(search.tv_input_unload_address);
        ShadowActivity.IntentForResult pick = forResult(search);
        DSelectCityAty picker = launch(DSelectCityAty.class, pick.intent);
        waitFor(() -> picker.provinceAdapter.getItemCount() > 0);
        assertEquals("provinces in pinyin order", "北京市", picker.provinceItems.get(0).getLabel());
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.provinceItems, "北京市"), 0);
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.cityItems, "北京市"), 0);
        int firstD = -1;
        // Index of the first district in section D; the loop stops there because firstD is no
        // longer negative.
        for (int i = 0; i < picker.areaItems.size() && firstD < 0; i++) if ("D".equals(picker.areaItems.get(i).getSection())) firstD = i;
        touchLetter(picker.sideIndexBar, "D");
        // After the touch, that district is the first visible row, and the overlay shows the
        // touched letter.
        assertEquals(firstD, picker.layoutManager.findFirstVisibleItemPosition());
        assertEquals("D", picker.mOverlayTextView.getText().toString());
        tapInRow(picker.selectCityRecyclerView, indexOf(picker.areaItems, "大兴区"), 0);
        tap(picker.confirmCityTextView);
        shadowOf(search).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("北京市 北京市 大兴区", search.tv_input_unload_address.getText().toString());

        // Confirming the search finishes the screen; its result goes back to the offers screen,
        // which loads offers for the route.
        tap(search.tv_search_result);
        assertTrue(search.isFinishing());
        shadowOf(offers).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The expected rows: the open offers whose codes start with the two picked districts'
        // codes.
        int matching = openOffers("120116", "110115");
        assertTrue(matching > 0);
        // Checking the first row's loading area as well keeps the wait from passing on an earlier
        // list of the same size.
        waitFor(() -> shown(offers).size() == matching && "滨海新区".equals(shown(offers).get(0).getLoadingAreaA()));
        for (TranSportListModel offer : shown(offers)) {
            assertEquals("滨海新区", offer.getLoadingAreaA());
            assertEquals("大兴区", offer.getUnloadAreaA());
        }
        assertEquals("天津市天津市滨海新区 至 北京市北京市大兴区", ((TextView) offers.findViewById(R.id.tv_search_info)).getText().toString());
    }

    @Test
    public void anOffersDetailShowsItsFineRulesAndCallsAContact() throws Exception {
        TransportListAtivity offers = openOffers();
        // Offer 3009 has to be on the first page; otherwise row stays -1 and tapInRow fails on a
        // row that is not laid out.
        waitFor(() -> shown(offers).size() == 10);
        int row = -1;
        for (int i = 0; i < shown(offers).size(); i++) if ("3009".equals(shown(offers).get(i).getId())) row = i;
        tapInRow(rows(offers), row, R.id.tv_see_detail);
        WayBillOrderDetailActivity detail = next(offers, WayBillOrderDetailActivity.class);
        waitFor(() -> detail.orderDetail != null);
        assertEquals("中原豫通物流有限公司", detail.owner_tv.getText().toString());
        assertEquals("北京市·北京市·顺义区南法信镇空港物流园3号库", detail.load_add_tv.getText().toString());
        assertEquals("¥48.00元/吨", detail.freight_tv.getText().toString());
        assertEquals("杜海波", detail.load_contacts_tv.getText().toString());

        // the fine rules: over-weight, then under-weight, then closed again
        tap(detail.over_rule_tv);
        // The first tap shows the over-weight fine, a tap on the other tab switches to the
        // under-weight one, and a second tap on that open tab hides the panel.
        assertEquals(View.VISIBLE, detail.rule_lin.getVisibility());
        assertEquals("¥50.00", detail.punish_fixed_tv.getText().toString());
        tap(detail.less_rule_tv);
        assertEquals("¥100.00", detail.punish_fixed_tv.getText().toString());
        tap(detail.less_rule_tv);
        assertEquals(View.GONE, detail.rule_lin.getVisibility());

        // calling the loading contact: the popup lists the number, a tap opens the dialler
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted above so the number tap reaches the dialler.
        tap(detail.load_contacts_tv);
        waitFor(detail.loadPhonePopup::isShowing);
        assertEquals("13910002019", detail.loadPhonePopup.phoneOne.getText().toString());
        tap(detail.loadPhonePopup.phoneOne);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13910002019", dial.getDataString());
        // Tapping the number also closes the popup.
        assertFalse(detail.loadPhonePopup.isShowing());
    }

    @Test
    public void takingAnOfferChecksTheDriverCarAndPlaceThenReportsTheStart() throws Exception {
        // "津A" and five zero-padded random digits, so each run most likely registers a new car.
        String plate = "津A" + String.format("%05d", random.nextInt(100_000));
        MainActivity main = logInAsVerifiedDriver(phone, plate, "offers/");
        // the device is at the loading place of offer 3007 (a sign-in at taking time, forensics way 2)
        System.setProperty("driver.location", "39.3842,117.0443,天津市武清区京津科技谷园区泉达路16号,120114");
        TransportListAtivity offers = openOffers(main);
        waitFor(() -> shown(offers).size() == 10);
        int row = -1;
        // Offer 3007 has to be on the first page.
        for (int i = 0; i < shown(offers).size(); i++) if ("3007".equals(shown(offers).get(i).getId())) row = i;
        // the driver state (verified) arrives with the list; then the car's Beidou state and the
        // driver's identity are checked, and as the car has reported no position, the device's
        // position is checked against the loading fence
        settle();
        tapInRow(rows(offers), row, R.id.tv_jiedan);
        // Waits for the agreement popup, whose title and content show 天津市 and 廊坊市 for this offer.
        waitFor(() -> popupView(R.id.agreeCheckBox) != null);
        assertEquals("天津市", ((TextView) popupView(R.id.applyTitleText)).getText().toString());
        assertEquals("廊坊市", ((TextView) popupView(R.id.contentText)).getText().toString());

        // Confirming without ticking the agreement is refused with a toast.
        tap(popupView(R.id.confirmButton));
        assertEquals("请同意签署服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) popupView(R.id.agreeCheckBox)).setChecked(true);
        // Steps past the confirm button's one-tap-a-second guard.
        Thread.sleep(1100);
        tap(popupView(R.id.confirmButton));
        // The success popup appears once the server has taken the order.
        waitFor(() -> popupView(R.id.succeed_title) != null);
        assertEquals("接单成功", ((TextView) popupView(R.id.succeed_title)).getText().toString());

        // the order, the sign-in at the device's position with its loading to-do, and the start report
        waitFor(() -> {
            // Polled under the state lock; the wait ends once this driver's start report is on the
            // server, and the order and sign-in are checked after it.
            synchronized (server.state()) {
                return !server.state().orders.freightReports.isEmpty()
                        && server.state().orders.freightReports.stream().anyMatch(r -> r.driverId.equals(driverId(phone)));
            }
        });
        synchronized (server.state()) {
            List<OrderBook.Order> mine = server.state().orders.ofDriver(driverId(phone));
            assertEquals(1, mine.size());
            OrderBook.Order order = mine.get(0);
            assertEquals(3007, order.waybillId);
            assertEquals(plate, order.carNum);
            assertTrue("identity checked", order.certification);
            assertEquals("taken after the fence check", "2", order.isBd);
            assertEquals(1, order.signs.size());
            assertEquals(3, order.signs.get(0).step);
            // The sign-in point is the device position from driver.location, not a position
            // reported by the car.
            assertEquals("117.0443", order.signs.get(0).point.lngText);
            assertEquals("天津市武清区京津科技谷园区泉达路16号", order.signs.get(0).point.position);
            assertEquals("去装货", server.state().orders.openTodo(order).name);
            OrderBook.FreightReport start = server.state().orders.freightReports.stream()
                    .filter(r -> r.driverId.equals(driverId(phone))).findFirst().get();
            assertEquals("start", start.kind);
            assertEquals(order.number, start.fields.get("shippingNoteNumber"));
            // The start subdivision is 120114, the area code given in driver.location; adCode
            // carries the same code.
            assertEquals("120114", start.fields.get("startCountrySubdivisionCode"));
            assertEquals("131003", start.fields.get("endCountrySubdivisionCode"));
            assertEquals("120114", start.fields.get("adCode"));
            assertEquals("39.3842", start.fields.get("latitude"));
        }
    }

    @Test
    public void anOrderPooledForTheDriverIsTaken() throws Exception {
        // A driver logged in only by code, so this driver has no orders of its own.
        MainActivity main = logInByCode(phone);
        // (the card holding "more" shows only while the driver has a current task)
        tap(main.more_tv);
        WaitTranslateActivity pool = next(main, WaitTranslateActivity.class);
        waitFor(() -> pool.orderList.size() > 0);
        // offered to every driver; the entry for another driver's phone is not listed
        assertEquals(1, pool.orderList.size());
        OrderPoolModel offer = pool.orderList.get(0);
        assertEquals(9001, offer.getId());
        assertEquals(3009, offer.getWaybillId());
        assertEquals("北京市", offer.getLoadingAreaName());

        // The take button on row 0 asks for confirmation and names the loading area.
        tapInRow(pool.list_rv, 0, R.id.order_btn);
        assertTrue(pool.confirmPopup.isShowing());
        assertEquals("您该笔承运单的装货位置在北京市，确认接单吗？", pool.confirmPopup.messageView.getText().toString());
        tap(pool.confirmPopup.confirmButton);
        // The pool screen closes once the order is taken.
        waitFor(pool::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            List<OrderBook.Order> mine = server.state().orders.ofDriver(driverId(phone));
            assertEquals(1, mine.size());
            assertEquals(3009, mine.get(0).waybillId);
            // The order keeps the pool entry's id, as text, and its pool number, and its first
            // open to-do is 去装货.
            assertEquals("9001", mine.get(0).poolId);
            assertEquals("CYC202501100001", mine.get(0).poolNumber);
            assertEquals("去装货", server.state().orders.openTodo(mine.get(0)).name);
        }
        // taken: no longer offered
        assertEquals("[]", new JsonParser().parse(post(token(), "service", "Common.Transport.OrderClient.pool"))
                .getAsJsonObject().get("result").toString());
    }
}
