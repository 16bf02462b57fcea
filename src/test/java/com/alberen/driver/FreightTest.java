/*
 * Exercises the freight payment list and an order's statement against the test server. Each test
 * logs in as a random driver and creates finished orders through helpers; some of them it pays on
 * the server. The list screen is opened from the main screen, and tests switch its tabs for
 * unpaid, paid and failed payments. They change the date range and scroll, and pull to refresh,
 * then read the activity's orderList and the bound row views. The statement test follows one paid
 * order from its list row into the statement screen. It checks the amounts, the masked bank
 * account, the state and the copy-to-clipboard behaviour.
 */
package com.alberen.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.alberen.driver.bean.remote.TranslateOrderItemModel;
import com.alberen.driver.module.freight.FreightActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.statement.StatementActivity;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Freight payments: the list by payment state and date range, an order's statement, copying numbers. */
public class FreightTest extends AppTest {
    private static final Random RANDOM = new Random();
    /**
     * Eleven digits: the prefix plus eight zero-padded random digits, so each test instance most
     * likely gets a driver with no earlier orders.
     */
    private final String phone = "137" + String.format("%08d", RANDOM.nextInt(100_000_000));

    private static FreightActivity openFreight(MainActivity main) throws Exception {
        tap(main.settling_lin);
        FreightActivity freight = next(main, FreightActivity.class);
        // The adapter counts one item even when the list is empty, so this only waits for the
        // first load, not for any orders.
        waitFor(() -> freight.adapter.getItemCount() > 0); // its list or its empty view
        return freight;
    }

    private static View row(FreightActivity freight, int position, int id) {
        // Returns null and throws here if the row is not bound yet, which is why callers first
        // wait for findViewHolderForAdapterPosition(0).
        return freight.list_rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void freightIsListedByPaymentStateAndDateRangeAndRefreshedAndPaged() throws Exception {
        MainActivity main = logInByCode(phone);
        addBankCard(phone);
        int paid = finishOrder("3001", "30", "30");
        // Twelve orders in all, one of them paid next, leaves eleven unpaid: one more than the ten
        // the first page holds.
        for (int i = 0; i < 11; i++) finishOrder("3001", "30", "30");
        server.payOrder(phone, paid);
        FreightActivity freight = openFreight(main);
        waitFor(() -> freight.list_rv.findViewHolderForAdapterPosition(0) != null);
        // 待支付, the last 7 days: a first page of ten unpaid orders, then the eleventh
        assertEquals(10, freight.orderList.size());
        TranslateOrderItemModel first = freight.orderList.get(0);
        assertEquals(6, first.getState());
        // 2400.00 is 30 tons at 80.00 a ton, the unit price the statement test also shows.
        assertEquals("2400.00", ((android.widget.TextView) row(freight, 0, R.id.price)).getText().toString());
        // Scrolling to the last item makes the list load its next page, which holds the eleventh
        // order.
        freight.list_rv.scrollToPosition(freight.adapter.getItemCount() - 1);
        waitFor(() -> freight.orderList.size() == 11);
        // the platform pays the newest meanwhile: a pull down reloads the first page without it
        int newest = first.getId();
        server.payOrder(phone, newest);
        freight.list_rv.scrollToPosition(0);
        // Gives the scroll time to settle, so the pull gesture starts from the top of the list.
        idleFor(100);
        pullToRefresh(freight.srfLayout);
        // The pull is done once refreshing stops and the paid order has left the top. Ten unpaid
        // orders remain, which fill exactly one page.
        waitFor(() -> !freight.srfLayout.isRefreshing() && freight.orderList.get(0).getId() != newest);
        assertEquals(10, freight.orderList.size());
        // 已支付 holds the paid orders, 支付失败 none
        settle();
        tap(freight.had_pay_lin);
        // The paid tab lists newest first: the order paid just now, then the one paid before the
        // screen opened. State 10 marks them as paid.
        waitFor(() -> freight.orderList.size() == 2 && freight.orderList.get(0).getId() == newest);
        assertEquals(paid, freight.orderList.get(1).getId());
        assertEquals(10, freight.orderList.get(0).getState());
        tap(freight.pay_fail_lin);
        waitFor(() -> freight.orderList.isEmpty());
        // back on 待支付, a range picked in last month's calendar holds none of today's orders
        tap(freight.wait_pay_lin);
        waitFor(() -> freight.orderList.size() == 10);
        // A range chosen in the previous month holds none of today's orders, so the list ends up
        // empty. The helper is given the views and a supplier for the list to check.
        pickRangeInLastMonth(freight.select_day_iv, freight.select_day_lin, freight.custom_tv, freight.calendarPopup, () -> freight.orderList);
        // the last 30 days hold them again
        Thread.sleep(1100); // the filter button takes one tap a second
        tap(freight.select_day_iv);
        // The 30-day choice brings back all ten unpaid orders of the first page.
        tap(freight.month_tv);
        waitFor(() -> freight.orderList.size() == 10);
    }

    @Test
    public void anOrdersStatementShowsItsAmountsBankAndStateAndCopiesItsNumber() throws Exception {
        MainActivity main = logInByCode(phone);
        addBankCard(phone);
        // 29.5 tons of 30 arrive: 0.4 ton beyond the 0.1 exempt, at 100.00 a ton
        int order = finishOrder("3001", "30", "29.5");
        server.payOrder(phone, order);
        FreightActivity freight = openFreight(main);
        tap(freight.had_pay_lin);
        waitFor(() -> freight.orderList.size() == 1 && freight.orderList.get(0).getState() == 10);
        TranslateOrderItemModel item = freight.orderList.get(0);
        waitFor(() -> freight.list_rv.findViewHolderForAdapterPosition(0) != null);
        // A paid row labels its amount as the freight actually paid.
        assertEquals("实付运费/元", ((android.widget.TextView) row(freight, 0, R.id.type)).getText().toString());
        tap(row(freight, 0, R.id.tv_statement));
        StatementActivity statement = next(freight, StatementActivity.class);
        waitFor(() -> statement.number_tv.length() > 0);
        assertEquals(item.getNumber(), statement.number_tv.getText().toString());
        assertEquals(item.getUnloadedAt(), statement.unload_time_tv.getText().toString());
        assertEquals("运费单价（元/吨）", statement.freight_unit_tv.getText().toString());
        // 80.00 a ton times 29.5 tons is 2360.00. Less the 40.00 deduction shown next, that leaves
        // the 2320.00 due and paid, with 0.00 added.
        assertEquals("¥80.00", statement.freight_tv.getText().toString());
        assertEquals("承运数量（吨）", statement.weight_unit_tv.getText().toString());
        assertEquals("29.5", statement.weight_tv.getText().toString());
        assertEquals("¥40.00", statement.punish_tv.getText().toString());
        assertEquals("¥2320.00", statement.freight_must_tv.getText().toString());
        assertEquals("¥0.00", statement.freight_add_tv.getText().toString());
        assertEquals("¥2320.00", statement.freight_real_tv.getText().toString());
        assertEquals("中国工商银行", statement.tv_owner.getText().toString());
        assertEquals("王强", statement.tv_owner_account.getText().toString());
        // The card number shows its first four and last four digits with eleven asterisks between
        // them, 19 characters in all.
        assertTrue(statement.tv_pay_owner.getText().toString().matches("6222\\*{11}\\d{4}"));
        assertTrue(statement.tv_serial_number.getText().toString().startsWith("ZF"));
        assertEquals("已完成", statement.state_tv.getText().toString());
        // the pricing details open and close
        assertEquals(View.GONE, statement.ll_rule_lin_layout.getVisibility());
        tap(statement.tv_order_detail);
        assertEquals(View.VISIBLE, statement.ll_rule_lin_layout.getVisibility());
        assertEquals("关闭详情", statement.tv_order_detail.getText().toString());
        Thread.sleep(1100); // the button takes one tap a second
        tap(statement.tv_order_detail);
        assertEquals(View.GONE, statement.ll_rule_lin_layout.getVisibility());
        assertEquals("查看详情", statement.tv_order_detail.getText().toString());
        // Tapping the order number copies it to the clipboard.
        tap(statement.number_tv);
        assertEquals(item.getNumber(), clipboard());
    }

    @Test
    public void anOrderNumberIsCopiedFromTheFreightList() throws Exception {
        MainActivity main = logInByCode(phone);
        finishOrder("3001", "30", "30");
        FreightActivity freight = openFreight(main);
        waitFor(() -> freight.list_rv.findViewHolderForAdapterPosition(0) != null);
        tap(row(freight, 0, R.id.tv_copy));
        // The copy button copies the first row's order number and confirms it with a toast.
        assertEquals(freight.orderList.get(0).getNumber(), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
