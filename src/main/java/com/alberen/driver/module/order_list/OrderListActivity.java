/*
 * Shows a paged list of orders filtered by a status tab, a date range and an optional shipper, and
 * reloads it whenever any filter changes. The filters live in shared fields (orderStatus,
 * startTime, endTime, shipperId) that every list request reads, and pageNum decides whether an
 * incoming page replaces the list or is appended to it. requestOrders resets pageNum to 1 for
 * filter changes, swipe refresh and returns from the detail screen, while the adapter's load-more
 * callback increments it and asks for the next page. Results arrive through showOrderList and
 * showShippers, and item buttons open other screens, two of which report back through
 * onActivityResult.
 */
package com.alberen.driver.module.order_list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.adapter.OrderListAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.ShipperItemBean;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;
import com.alberen.driver.module.evaluate.EvaluateActivity;
import com.alberen.driver.module.order_detail.OrderDetailActivity;
import com.alberen.driver.module.pound_detail.PoundDetailActivity;
import com.alberen.driver.popup.CalendarPopup;
import com.alberen.driver.popup.ShipperListPopup;

import app.orderlist2.OrderListView;
import app.orderlist2.OrderListPresenter;
import app.util.EmptyUtils;
import app.util.ToastUtils;
import app.util.SystemUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own OrderListView: createPresenter hands this activity to the presenter, and the
 * overridden showOrderList and showShippers are the view callbacks it implements.
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListView {

    /**
     * Status tabs: clicking any of these four containers sets orderStatus, highlights its own
     * TextView, grays the other three and shows only its own bottom marker.
     */
    @BindView(R.id.wait_pay_lin)
    public LinearLayout wait_pay_lin;
    @BindView(R.id.had_unload_lin)
    public LinearLayout had_unload_lin;
    @BindView(R.id.had_pay_lin)
    public LinearLayout had_pay_lin;
    @BindView(R.id.pay_fail_lin)
    public LinearLayout pay_fail_lin;

    @BindView(R.id.wait_pay_tv)
    public TextView wait_pay_tv;
    @BindView(R.id.had_unload_tv)
    public TextView had_unload_tv;
    @BindView(R.id.had_pay_tv)
    public TextView had_pay_tv;
    @BindView(R.id.pay_fail_tv)
    public TextView pay_fail_tv;

    /**
     * Markers under the tabs; after any tab click exactly one of the four is VISIBLE and the other
     * three are GONE.
     */
    @BindView(R.id.wait_pay_bottom_tv)
    public TextView wait_pay_bottom_tv;
    @BindView(R.id.had_unload_bottom_tv)
    public TextView had_unload_bottom_tv;
    @BindView(R.id.had_pay_bottom_tv)
    public TextView had_pay_bottom_tv;
    @BindView(R.id.pay_fail_bottom_tv)
    public TextView pay_fail_bottom_tv;
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;


    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;

    /**
     * Items in display order, indexed by the adapter positions passed to the child-click listener;
     * showOrderList replaces it with a copy on page 1 and appends to it on later pages, so it
     * holds the same items as the adapter.
     */
    public List<TranslateOrderItemModel> orderList = new ArrayList<>();
    public OrderListAdapter orderAdapter;

    /**
     * Page to fetch; while it is 1 the next result replaces the list, any higher value makes the
     * result append.
     */
    public int pageNum = 1;
    /**
     * Page length and also the end-of-data test in showOrderList: a page of exactly 10 items keeps
     * load-more enabled, a shorter page ends it.
     */
    public int pageSize = 10;
    /**
     * Status filter, sent as its decimal string; the tabs set it to 1, 2, 3 or 12, and value 2
     * also makes showOrderList call setType(1) on every loaded item.
     */
    public int orderStatus = 1;

    /**
     * Must stay final with a constant initializer, because onActivityResult uses it as a switch
     * case label.
     */
    public final int orderDetailRequestCode = 10001;

    /**
     * Adapter position of the most recent item button click of any kind, -1 before the first; the
     * 1002 result branch updates the item at this position.
     */
    public int selectedPosition = -1;


    /**
     * Date controls: select_day_iv shows or hides the select_day_lin panel, and day_tv, month_tv
     * and custom_tv choose the last 7 days, the last 30 days or a range picked in calendarPopup.
     */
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
    /**
     * Created in initView; its range callback sets startTime and endTime and reloads page 1.
     */
    public CalendarPopup calendarPopup;

    @BindView(R.id.tv_shipper_list)
    public TextView tv_shipper_list;
    @BindView(R.id.img_clean_info)
    public ImageView img_clean_info;

    /**
     * shipperList holds the list last bound to this popup, so a position reported by the popup
     * indexes the matching ShipperItemBean.
     */
    public ShipperListPopup shipperListPopup;
    public List<ShipperItemBean> shipperList = new ArrayList<>();


    /**
     * Bounds of the date filter sent with every list request; the presets build them as yyyy-MM-dd
     * HH:mm:ss text, the calendar popup supplies its own strings.
     */
    public String startTime;
    public String endTime;
    /**
     * Shown and hidden together with select_day_lin in every handler that touches the date panel.
     */
    @BindView(R.id.cl_order_list_layout)
    public ConstraintLayout cl_order_list_layout;

    /**
     * Position of the chosen shipper, or -1 when no shipper filter is active; in that state
     * shipperId is the empty string, which is what requests then send.
     */
    public int selectedShipperPosition = -1;
    public String shipperId = "";

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }



    /**
     * Moves today's day-of-year back by days; because Calendar is lenient by default, a result
     * below 1 rolls into the previous year. Example: on day 100 with days 7 it sets day 93, on day
     * 3 it sets day -4, which normalizes to a late December day of the prior year. Only the date
     * part is formatted, so callers append the time.
     */
    public final String formatDateDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - days);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Every filter change funnels through here: resetting pageNum to 1 makes showOrderList replace
     * the list instead of appending the new page to stale results.
     */
    public final void requestOrders() {
        pageNum = 1;
        presenter.loadOrderList(pageNum, pageSize, String.valueOf(orderStatus), startTime, endTime,shipperId);
    }

    /**
     * An empty or null result leaves both the popup and shipperList unchanged, so positions chosen
     * in the popup keep matching shipperList.
     */
    @Override
    public void showShippers(List<ShipperItemBean> value) {
        if (EmptyUtils.isNotEmpty(value)) {
            shipperListPopup.bindList(this, value);
            shipperList = value;
        }
    }


    /**
     * Starts with the same last-7-days range as the day preset, from midnight seven days back to
     * now, and requests page pageNum with no shipper filter, then loads the shipper list for the
     * popup.
     */
    @Override
    public void initData() {
        String date = formatDateDaysAgo(7);
        startTime = date + " 00:00:00";
        endTime = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        presenter.loadOrderList(pageNum,pageSize,String.valueOf(orderStatus),startTime,endTime,shipperId);
        presenter.loadShippers();

    }

    /**
     * Wires every control; each click stream uses throttleFirst(1, SECONDS), which passes the
     * first click and drops repeats within one second so a double tap cannot fire two requests.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        calendarPopup = new CalendarPopup(this);
        shipperListPopup = new ShipperListPopup(this);
        // The chosen position indexes shipperList, which showShippers keeps in step with the
        // popup's bound list; the label only changes for a non-empty name, but the id filter is
        // applied either way.
        shipperListPopup.setListener(new ShipperListPopup.OnShipperSelectListener() {
            @Override
            public void onSelect(int position) {
                if (EmptyUtils.isNotEmpty(shipperList.get(position).getName())) {
                    tv_shipper_list.setText(shipperList.get(position).getName());
                }
                shipperId = shipperList.get(position).getShipperItemId();
                requestOrders();
                img_clean_info.setVisibility(View.VISIBLE);
                selectedShipperPosition = position;
                shipperListPopup.dismiss();
            }
        });
        RxView.clicks(img_clean_info)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clears the shipper filter in the same field order onSelect sets it, then
                        // reloads page 1 for all shippers.
                        tv_shipper_list.setText("");
                        selectedShipperPosition = -1;
                        shipperListPopup.selectItem(selectedShipperPosition);
                        img_clean_info.setVisibility(View.INVISIBLE);
                        shipperId = "";
                        requestOrders();
                    }
                });

        RxView.clicks(tv_shipper_list)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The popup opens only once some shippers have loaded; a remembered
                        // selection is re-highlighted after showing, and -1 means nothing to
                        // highlight.
                        if (EmptyUtils.isNotEmpty(shipperList)) {
                            shipperListPopup.showPopupWindow();
                            if (selectedShipperPosition == -1) {
                                return;
                            }
                            shipperListPopup.selectItem(selectedShipperPosition);
                        }
                    }
                });

        RxView.clicks(wait_pay_lin)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each tab handler sets orderStatus before requestOrders, because the
                        // request and the later showOrderList both read it.
                        orderStatus = 1;
                        wait_pay_bottom_tv.setVisibility(View.VISIBLE);
                        had_unload_bottom_tv.setVisibility(View.GONE);
                        had_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_bottom_tv.setVisibility(View.GONE);
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        had_unload_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        had_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        requestOrders();
                        // isShown is true only when the panel and all its ancestors are visible;
                        // the open date panel and its companion layout are closed after a tab
                        // change.
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }

                    }
                });

        RxView.clicks(had_unload_lin)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same steps as the first tab, with status 2.
                        orderStatus = 2;
                        had_unload_bottom_tv.setVisibility(View.VISIBLE);
                        wait_pay_bottom_tv.setVisibility(View.GONE);
                        had_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_bottom_tv.setVisibility(View.GONE);
                        had_unload_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        had_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        requestOrders();
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }

                    }
                });

        RxView.clicks(had_pay_lin)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same steps as the first tab, with status 3.
                        orderStatus = 3;
                        had_pay_bottom_tv.setVisibility(View.VISIBLE);
                        had_unload_bottom_tv.setVisibility(View.GONE);
                        wait_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_bottom_tv.setVisibility(View.GONE);
                        had_pay_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        had_unload_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        requestOrders();
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }

                    }
                });

        RxView.clicks(pay_fail_lin)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same steps as the first tab, with status 12.
                        orderStatus = 12;
                        pay_fail_bottom_tv.setVisibility(View.VISIBLE);
                        had_unload_bottom_tv.setVisibility(View.GONE);
                        had_pay_bottom_tv.setVisibility(View.GONE);
                        wait_pay_bottom_tv.setVisibility(View.GONE);
                        pay_fail_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        had_unload_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        had_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        wait_pay_tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                        requestOrders();
                        if (select_day_lin.isShown()) {
                           select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }

                    }
                });

        //选择/根据日期选订单
        RxView.clicks(day_tv)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Highlights the 7-day preset and resets the custom label to its default
                        // text, since any earlier custom range no longer applies.
                        day_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        month_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        custom_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        day_tv.setBackgroundResource(R.mipmap.icon_rounded_rectangle_2034);
                        month_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        custom_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        custom_tv.setText("自定义");
                        // Range is midnight seven days back through the current second; for
                        // example on day 100 of the year it covers days 93 to 100.
                        String date = formatDateDaysAgo(7);
                        startTime = date + " 00:00:00";
                        endTime = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                        requestOrders();
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }
                    }
                });

        RxView.clicks(month_tv)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same as the 7-day preset but with a 30-day range.
                        month_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        day_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        custom_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        month_tv.setBackgroundResource(R.mipmap.icon_rounded_rectangle_2034);
                        day_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        custom_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        custom_tv.setText("自定义");
                        String date = formatDateDaysAgo(30);
                        startTime = date + " 00:00:00";
                        endTime = SystemUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                        requestOrders();
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        }
                    }
                });

        RxView.clicks(custom_tv)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only highlights the custom choice and opens the calendar; no request is
                        // sent until onRangeSelected reports a range.
                        custom_tv.setTextColor(getResources().getColor(R.color.common_text_highlight));
                        month_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        day_tv.setTextColor(getResources().getColor(R.color.color_555555));
                        custom_tv.setBackgroundResource(R.mipmap.icon_rounded_rectangle_2034);
                        month_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        day_tv.setBackgroundResource(R.drawable.shape_magin_2dp);
                        calendarPopup.showPopupWindow();
                    }
                });

        RxView.clicks(select_day_iv)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Toggles the date panel and its companion layout together so they never
                        // differ in visibility.
                        if (select_day_lin.isShown()) {
                            select_day_lin.setVisibility(View.GONE);
                            cl_order_list_layout.setVisibility(View.GONE);
                        } else {
                            select_day_lin.setVisibility(View.VISIBLE);
                            cl_order_list_layout.setVisibility(View.VISIBLE);
                        }

                    }
                });

        calendarPopup.setListener(new CalendarPopup.RangeSelectListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                // Each string must contain a space: lastIndexOf returns -1 otherwise and
                // substring(0, -1) throws. The label keeps the text before the last space of each
                // bound, so "D1 00:00:00" and "D2 23:59:59" show as "D1/D2".
                startTime = start;
                endTime = end;
                custom_tv.setText(start.substring(0, start.lastIndexOf(" ")) + "/" + end.substring(0, end.lastIndexOf(" ")));
                requestOrders();
                if (select_day_lin.isShown()) {
                    select_day_lin.setVisibility(View.GONE);
                    cl_order_list_layout.setVisibility(View.GONE);
                }
            }
        });



        // Spinner color in RGB; the refresh reloads page 1 and showOrderList stops the spinner
        // when that page arrives.
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrders();
            }
        });

        // The adapter starts on orderList; later pages reach it through setList and addData.
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderListAdapter(orderList,this);
        list_rv.setAdapter(orderAdapter);

        // Advances to the next page with unchanged filters; since pageNum is then above 1,
        // showOrderList appends the result.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum ++;
                presenter.loadOrderList(pageNum,pageSize,String.valueOf(orderStatus),startTime,endTime,shipperId);
            }
        });

            // Only views registered here report clicks to the child-click listener below.
            orderAdapter.addChildClickViewIds(R.id.tv_enlarge,R.id.btn_submit,R.id.operate,R.id.tv_call_phone);

        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Recorded for every button, so a later 1002 result refers to the item whose
                // button was pressed last.
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.operate:
                        // Opened for result with code 1002, which onActivityResult handles by
                        // marking this item as rated.
                        Intent intent2 = new Intent(OrderListActivity.this, EvaluateActivity.class);
                        intent2.putExtra("ITEMID",orderList.get(position).getItemId());
                        intent2.putExtra("SHIPPERID",orderList.get(position).getShipperItemId());
                        intent2.putExtra("COMPANYNAME",orderList.get(position).getShipper());
                        intent2.putExtra("ISRATE",orderList.get(position).getRateData().getIsRate());
                        startActivityForResult(intent2,1002);
                        break;
                    case R.id.tv_call_phone:
                        // Dials only when the item carries a non-empty number.
                        if (EmptyUtils.isNotEmpty(orderList.get(position).getNumber())) {
                            SystemUtils.callPhone(orderList.get(position).getNumber());
                        }
                        break;
                    case R.id.btn_submit:
                        // Reads the item from the adapter, which holds the same elements as
                        // orderList at equal positions; without an uploaded pound record it shows
                        // a toast instead.
                        if (((TranslateOrderItemModel) adapter.getItem(position)).isWhetherUploadPound()) {
                            Intent intent = new Intent(OrderListActivity.this, PoundDetailActivity.class);
                            intent.putExtra("ORDERID",orderList.get(position).getId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("当前回单未上传");
                        }
                        break;
                    case R.id.tv_enlarge:
                        Intent intent1 = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        intent1.putExtra("ORDERID",orderList.get(position).getId());
                        // Concatenating "" turns the item id into a String extra.
                        intent1.putExtra("ITEMID",orderList.get(position).getItemId() + "");
                        intent1.putExtra("SCANSHOW", true);
                        // Returning with RESULT_OK from this screen reloads page 1.
                        startActivityForResult(intent1, orderDetailRequestCode);
                        break;
                    default:
                        break;

                }
            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Reloads from page 1 so changes made in the detail screen show up.
            case orderDetailRequestCode:
                    requestOrders();
                break;
            case 1002:
                // Needs a non-null Intent here; the item is patched locally only when UPDATEINFO
                // is non-empty, isEvalute is true and a position was recorded, avoiding a full
                // reload.
                String key = data.getStringExtra("UPDATEINFO");
                boolean isEvalute = data.getBooleanExtra("isEvalute",false);
                if (EmptyUtils.isNotEmpty(key)) {
                    if (selectedPosition != -1 && isEvalute) {
                        orderList.get(selectedPosition).getRateData().setIsRate(1);
                        orderAdapter.notifyItemChanged(selectedPosition);
                        // The cast relies on the list's item animator being a SimpleItemAnimator;
                        // turning off change animations stops the changed row from cross-fading,
                        // for this and later updates.
                        SimpleItemAnimator defaultAnimator = (SimpleItemAnimator) list_rv.getItemAnimator();
                        defaultAnimator.setSupportsChangeAnimations(false);
                    }
                }
                break;
        }
    }

    @Override
    public void showOrderList(BaseListModel<TranslateOrderItemModel> value) {
        // pageNum 1 means a fresh load from requestOrders or initData, so the refresh spinner is
        // stopped and the list replaced.
        if (pageNum == 1) {
            if (srfLayout.isRefreshing())
                srfLayout.setRefreshing(false);
                orderList.clear();
                // orderList becomes a new copy of the page while the adapter gets value.list
                // itself, so both hold the same items by position.
                orderList = new ArrayList<>(value.list);
                  // Items under status 2 are given type 1 before the adapter binds them; the
                  // later-pages branch repeats this.
                  if (orderStatus == 2) {
                      for (TranslateOrderItemModel itemModel : value.list) {
                          itemModel.setType(1);
                      }
                  }
                orderAdapter.setList(value.list);
                // A first page with zero items shows the no-goods layout as the empty view.
                if (value.list.size() == 0) {
                    orderAdapter.setEmptyView(R.layout.layout_no_goods);
                }
        } else {
            // Later pages are appended to both orderList and the adapter so positions in the two
            // stay aligned.
            if (orderStatus == 2) {
                for (TranslateOrderItemModel itemModel : value.list) {
                    itemModel.setType(1);
                }
            }
            orderList.addAll(value.list);
            orderAdapter.addData(value.list);
        }
        // A full page means more may follow: 10 items keep load-more on, 7 items end it. When the
        // total is a multiple of 10, one extra request returns 0 items and ends it then.
        if (value.list.size() == pageSize) {
            orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
            orderAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            orderAdapter.getLoadMoreModule().setEnableLoadMore(false);
            orderAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
