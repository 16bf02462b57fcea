/*
 * Shows a paged list of orders filtered by a status code and a date range, loaded through
 * OrderListPresenter with 10 items per page. Three tabs set status to 7, 10 or 9. Three range
 * buttons choose the last 7 days, the last 30 days, or a custom range from CalendarPopup. Every
 * filter change and every pull-to-refresh goes through refreshList, which resets to page 1, while
 * load-more moves to the next page. showOrderList replaces the list on page 1 and appends on later
 * pages. status, startDate, endDate, pageNum and orderList are the shared state that every request
 * and response path reads or writes.
 */
package com.alberen.driver.module.freight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.FreightAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;
import com.alberen.driver.module.statement.StatementActivity;
import com.alberen.driver.popup.CalendarPopup;

import app.orderlist.OrderListPresenter;
import app.orderlist.OrderListView;
import app.util.EmptyUtils;
import app.util.SystemUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FreightActivity extends BaseActivity<OrderListPresenter> implements OrderListView {
    @BindView(R.id.wait_pay_lin)
    public LinearLayout wait_pay_lin;
    @BindView(R.id.had_pay_lin)
    public LinearLayout had_pay_lin;
    @BindView(R.id.pay_fail_lin)
    public LinearLayout pay_fail_lin;
    @BindView(R.id.wait_pay_tv)
    public TextView wait_pay_tv;
    @BindView(R.id.had_pay_tv)
    public TextView had_pay_tv;
    @BindView(R.id.pay_fail_tv)
    public TextView pay_fail_tv;
    @BindView(R.id.wait_pay_bottom_tv)
    public TextView wait_pay_bottom_tv;
    @BindView(R.id.had_pay_bottom_tv)
    public TextView had_pay_bottom_tv;
    @BindView(R.id.pay_fail_bottom_tv)
    public TextView pay_fail_bottom_tv;
    @BindView(R.id.select_day_iv)
    public ImageView select_day_iv;
    @BindView(R.id.select_day_lin)
    public LinearLayout select_day_lin;
    @BindView(R.id.day_tv)
    public TextView day_tv;
    @BindView(R.id.month_tv)
    public TextView month_tv;
    @BindView(R.id.custom_tv)
    public TextView custom_tv;
    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;

    public FreightAdapter adapter;
    /**
     * Child clicks read items from this list by adapter position, so it must hold the same items
     * in the same order as the adapter.
     */
    public List<TranslateOrderItemModel> orderList = new ArrayList<>();
    /**
     * Starts at 1. refreshList resets it to 1 and load-more increments it, and showOrderList
     * checks it to decide between replacing and appending.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Sent to the presenter as a string; it starts at 7, and the tab handlers set it to 7, 10 or
     * 9.
     */
    public int status = 7;

    /**
     * Both use the form "yyyy-MM-dd HH:mm:ss"; the custom-range label at onRangeSelected expects a
     * space before the time part.
     */
    public String startDate, endDate;
    public CalendarPopup calendarPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freight;
    }

    @Override
    public void initData() {
        // The first range runs from midnight 7 days ago until now; if today is day 50 of the year,
        // the start is day 43 at 00:00:00.
        startDate = formatDateDaysAgo(7) + " 00:00:00";
        endDate = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        // This first load uses the presenter that createPresenter returns, with page 1 and the
        // default status.
        presenter.loadOrderList(pageNum, pageSize, String.valueOf(status), startDate, endDate);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        calendarPopup = new CalendarPopup(this);

        RxView.clicks(wait_pay_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each tab handler sets its status, shows only its own underline,
                        // highlights only its own label, reloads from page 1 and hides the date
                        // selector.
                        status = 7;
                        wait_pay_bottom_tv.setVisibility(View.VISIBLE);
                        had_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_bottom_tv.setVisibility(View.GONE);
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        had_pay_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        refreshList();
                        // isShown is true only when the row and all its parents are visible, so
                        // the row is hidden only if it is actually on screen.
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(had_pay_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        status = 10;
                        had_pay_bottom_tv.setVisibility(View.VISIBLE);
                        wait_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_bottom_tv.setVisibility(View.GONE);
                        had_pay_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        refreshList();
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(pay_fail_lin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        status = 9;
                        pay_fail_bottom_tv.setVisibility(View.VISIBLE);
                        had_pay_bottom_tv.setVisibility(View.GONE);
                        wait_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        had_pay_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.color90949A));
                        refreshList();
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(day_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Despite its name, this button picks the last 7 days. It also resets the
                        // custom label, because a preset range replaces any custom one.
                        day_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        month_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        custom_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        day_tv.setBackgroundResource(R.drawable.btn_theme_85);
                        month_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        custom_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        custom_tv.setText("自定义");
                        startDate = formatDateDaysAgo(7) + " 00:00:00";
                        endDate = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                        refreshList();
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(month_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void accept(Object o) throws Exception {
                        month_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        day_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        custom_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        month_tv.setBackgroundResource(R.drawable.btn_theme_85);
                        day_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        custom_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        custom_tv.setText("自定义");
                        // Same as the 7-day handler, but the start moves back 30 days.
                        startDate = formatDateDaysAgo(30) + " 00:00:00";
                        endDate = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                        refreshList();
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(custom_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        custom_tv.setTextColor(getResources().getColor(R.color.color33DFB5));
                        month_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        day_tv.setTextColor(getResources().getColor(R.color.colorTextGray));
                        custom_tv.setBackgroundResource(R.drawable.btn_theme_85);
                        month_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        day_tv.setBackgroundResource(R.drawable.bg_select_day_85);
                        // This handler only restyles the buttons and opens the popup; the list
                        // reloads only when the popup reports a range through onRangeSelected.
                        calendarPopup.showPopupWindow();
                    }
                });

        RxView.clicks(select_day_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (select_day_lin.isShown())
                            select_day_lin.setVisibility(View.GONE);
                        else
                            select_day_lin.setVisibility(View.VISIBLE);
                    }
                });

        calendarPopup.setListener(new CalendarPopup.RangeSelectListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                startDate = start;
                endDate = end;
                // Cuts each value before its last space, so "A 00:00:00" and "B 23:59:59" show as
                // "A/B". A value with no space would give lastIndexOf -1, and substring would
                // throw.
                custom_tv.setText(start.substring(0, start.lastIndexOf(" ")) + "/" + end.substring(0, end.lastIndexOf(" ")));
                refreshList();
                if (select_day_lin.isShown())
                    select_day_lin.setVisibility(View.GONE);
            }
        });

        // Sets the colour of the pull-to-refresh spinner from RGB components.
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        list_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreightAdapter(orderList, this);
        list_rv.setAdapter(adapter);

        // pageNum is incremented before the request, so showOrderList sees a page above 1 and
        // appends the results.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                presenter.loadOrderList(pageNum, pageSize, String.valueOf(status), startDate, endDate);
            }
        });

        // Only child views registered here send their clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_statement, R.id.tv_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_statement:
                        Intent intent = new Intent(FreightActivity.this, StatementActivity.class);
                        // position is used to index orderList, which relies on orderList matching
                        // the adapter's data order.
                        intent.putExtra("ORDERID", orderList.get(position).getId());
                        intent.putExtra("UNLOAD_TIME", orderList.get(position).getUnloadedAt());
                        startActivity(intent);
                        break;
                    case R.id.tv_copy:
                        // Copies only a non-empty order number, so nothing is copied when the
                        // number is missing.
                        if (EmptyUtils.isNotEmpty(orderList.get(position).getNumber()))
                            SystemUtils.copyText(orderList.get(position).getNumber());
                        break;
                }
            }
        });
    }

    /**
     * Resets to page 1 and reloads; the old items stay on screen until showOrderList replaces
     * them.
     */
    public final void refreshList() {
        pageNum = 1;
        presenter.loadOrderList(pageNum, pageSize, String.valueOf(status), startDate, endDate);
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Subtracts from DAY_OF_YEAR and relies on the default lenient Calendar to roll into the
     * previous year: on day 3, subtracting 7 gives -4, which resolves to 7 days earlier near the
     * end of the previous year. Only the date part is formatted.
     */
    public final String formatDateDaysAgo(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - daysAgo);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }

    @Override
    public void showOrderList(BaseListModel<TranslateOrderItemModel> model) {
        // The first page ends any running pull-to-refresh and replaces the contents instead of
        // appending.
        if (pageNum == 1) {
            if (srfLayout.isRefreshing())
                srfLayout.setRefreshing(false);
            orderList.clear();
            // orderList becomes a new copy of the response list, so orderList and the adapter hold
            // separate lists that contain the same item objects.
            orderList = new ArrayList<>(model.list);
            // When the status is 10, items are set to type 1 before the adapter receives them, on
            // the first page and on later pages alike.
            if (status == 10) {
                for (TranslateOrderItemModel item : model.list) {
                    item.setType(1);
                }
            }
            adapter.setList(model.list);
            // The empty layout is set only when the first page comes back with no items.
            if (model.list.size() == 0)
                adapter.setEmptyView(R.layout.layout_empty);
        } else {
            if (status == 10) {
                for (TranslateOrderItemModel item : model.list) {
                    item.setType(1);
                }
            }
            orderList.addAll(model.list);
            adapter.addData(model.list);
        }

        // A full page means more data may follow
        if (model.list.size() == pageSize) {
            // With pageSize 10, a page of 10 items keeps load-more enabled, and a page of 7 calls
            // loadMoreEnd so no further page is requested.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
