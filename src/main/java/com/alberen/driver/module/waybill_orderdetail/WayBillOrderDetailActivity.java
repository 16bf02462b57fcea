/*
 * Shows one waybill order. It reads an order id from the starting intent, asks
 * OrderDetailPresenter for the details, and fills the text views and the two contact phone popups
 * when showOrderDetail is called back. Two rule tabs share one panel: each tab fills the panel
 * from its own fine info in the stored order and toggles the panel's visibility, and ruleType
 * remembers which tab filled it last. The phone popups are created in initView and get their
 * numbers in showOrderDetail, so initView must run before the detail arrives.
 */
package com.alberen.driver.module.waybill_orderdetail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.OrderDetailModel;
import com.alberen.driver.popup.ConfirmOrCancelPopup;
import com.alberen.driver.popup.TelphonePopup;

import app.orderdetail.OrderDetailPresenter;
import app.orderdetail.OrderDetailView;
import app.util.EmptyUtils;
import app.util.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WayBillOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.owner_tv)
    public TextView owner_tv;
    @BindView(R.id.load_name_tv)
    public TextView load_name_tv;
    @BindView(R.id.load_add_tv)
    public TextView load_add_tv;
    @BindView(R.id.unload_name_tv)
    public TextView unload_name_tv;
    @BindView(R.id.unload_add_tv)
    public TextView unload_add_tv;
    @BindView(R.id.goods_name_tv)
    public TextView goods_name_tv;
    @BindView(R.id.goods_price_tv)
    public TextView goods_price_tv;
    @BindView(R.id.freight_tv)
    public TextView freight_tv;
    @BindView(R.id.over_rule_tv)
    public TextView over_rule_tv;
    @BindView(R.id.less_rule_tv)
    public TextView less_rule_tv;
    @BindView(R.id.rule_lin)
    public LinearLayout rule_lin;
    @BindView(R.id.punish_method_tv)
    public TextView punish_method_tv;
    @BindView(R.id.punish_free_tv)
    public TextView punish_free_tv;
    @BindView(R.id.punish_type_tv)
    public TextView punish_type_tv;
    @BindView(R.id.punish_fixed_tv)
    public TextView punish_fixed_tv;
    @BindView(R.id.load_contacts_tv)
    public TextView load_contacts_tv;
    @BindView(R.id.unload_contacts_tv)
    public TextView unload_contacts_tv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.main_sv)
    public ScrollView main_sv;
    @BindView(R.id.ll_truck_layout)
    public LinearLayout ll_truck_layout;
    @BindView(R.id.tv_truck_money)
    public TextView tv_truck_money;
    @BindView(R.id.tvTruck)
    public TextView tvTruck;
    @BindView(R.id.ll_load_layout)
    public LinearLayout ll_load_layout;
    @BindView(R.id.ll_unload_layout)
    public LinearLayout ll_unload_layout;
    @BindView(R.id.tv_untruck_money)
    public TextView tv_untruck_money;
    @BindView(R.id.tv_out_time)
    public TextView tv_out_time;
    @BindView(R.id.tv_last_send_time)
    public TextView tv_last_send_time;
    @BindView(R.id.tv_get_order)
    public TextView tv_get_order;
    @BindView(R.id.tv_send_time)
    public TextView tv_send_time;
    /**
     * Set from the ORDERID extra in initData and empty until then.
     */
    public String orderId = "";
    /**
     * Null until showOrderDetail runs. While it is null, the tab handlers skip filling the panel
     * but still toggle it.
     */
    public OrderDetailModel orderDetail;
    public TelphonePopup loadPhonePopup, unloadPhonePopup;
    public ConfirmOrCancelPopup confirmPopup;

    @Override
    public int getLayoutId() {
        return R.layout.layout_waybill_order_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDERID");
        // Integer.parseInt throws NumberFormatException when the extra is absent or is not a plain
        // decimal integer, so the starting intent must carry a numeric ORDERID string.
        presenter.loadOrderDetail(Integer.parseInt(orderId));

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("运单详情");
        loadPhonePopup = new TelphonePopup(this);
        unloadPhonePopup = new TelphonePopup(this);
        confirmPopup = new ConfirmOrCancelPopup(this);
        // Unlike the contact clicks below, rule tab clicks are not throttled, so every tap goes
        // through the toggle logic.
        RxView.clicks(over_rule_tv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (EmptyUtils.isNotEmpty(orderDetail)) {
                    // This tab fills the panel from getFineRiseInfo, and the other tab from
                    // getFineDeficitInfo; the fixed amount is prefixed with a yen sign.
                    TextViewUtils.setText(punish_method_tv, orderDetail.getFineRiseInfo().getFineUnit());
                    TextViewUtils.setText(punish_free_tv, orderDetail.getFineRiseInfo().getExemptAmount());
                    TextViewUtils.setText(punish_type_tv, orderDetail.getFineRiseInfo().getType());
                    TextViewUtils.setText(punish_fixed_tv, "¥" + orderDetail.getFineRiseInfo().getMoney());

                }
                // The tapped tab is highlighted first, and the branch below undoes that only when
                // the panel is already visible and this tab was the one shown. Traced from a
                // hidden panel: the first tap shows the panel and sets ruleType to 1, and a second
                // tap on this tab removes both highlights and hides it.
                over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left);
                less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                // isShown is false when the panel or any ancestor is not visible. In that case
                // this branch makes the panel visible rather than closing it.
                if (!rule_lin.isShown()) {
                    rule_lin.setVisibility(View.VISIBLE);
                } else if (ruleType == 1) {
                    over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    rule_lin.setVisibility(View.GONE);
                }
                // Set after the checks, so the next tap compares against the tab that was active
                // before it.
                ruleType = 1;

            }
        });
        RxView.clicks(less_rule_tv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (EmptyUtils.isNotEmpty(orderDetail)) {
                    TextViewUtils.setText(punish_method_tv, orderDetail.getFineDeficitInfo().getFineUnit());
                    TextViewUtils.setText(punish_free_tv, orderDetail.getFineDeficitInfo().getExemptAmount());
                    TextViewUtils.setText(punish_type_tv, orderDetail.getFineDeficitInfo().getType());
                    TextViewUtils.setText(punish_fixed_tv, "¥" + orderDetail.getFineDeficitInfo().getMoney());

                }
                less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left);
                over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                // Mirror of the branch above for ruleType 2. Tapping here while the panel shows
                // with ruleType 1 keeps the panel open with deficit content, and only a second tap
                // on this same tab closes it.
                if (!rule_lin.isShown()) {
                    rule_lin.setVisibility(View.VISIBLE);
                } else if (ruleType == 2) {
                    over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    rule_lin.setVisibility(View.GONE);
                }
                ruleType = 2;
            }
        });
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a fast double tap opens the popup once.
        RxView.clicks(load_contacts_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                loadPhonePopup.showPopupWindow();
            }
        });

        RxView.clicks(unload_contacts_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                unloadPhonePopup.showPopupWindow();
            }
        });

    }

    /**
     * 1 means the rise-info tab last filled the panel and 2 means the deficit-info tab. It starts
     * at 1, so if the panel is already visible, the first tap on the rise-info tab hides it.
     */
    public int ruleType = 1;

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void showOrderDetail(OrderDetailModel order) {
        // Stored so the rule tab handlers can read its fine info later.
        this.orderDetail = order;
        TextViewUtils.setText(tvTruck, order.getLoadingWay());
        TextViewUtils.setText(tv_truck_money, order.getLoadingMoney() + "");
        TextViewUtils.setText(tv_untruck_money, order.getUnloadMoney() + "");
        TextViewUtils.setText(owner_tv, order.getShipper());
        TextViewUtils.setText(load_name_tv, order.getLoadingAreaName());
        // Province, city and area are joined with a middle dot, and the detailed address is
        // appended without a separator; for example, P, C, A and Rd give "P·C·ARd".
        TextViewUtils.setText(load_add_tv, order.getLoadingAreaP() + "·" + order.getLoadingAreaC() + "·" + order.getLoadingAreaA() + order.getLoadingAreaAddress());
        TextViewUtils.setText(unload_name_tv, order.getUnloadAreaName());
        TextViewUtils.setText(unload_add_tv, order.getUnloadAreaP() + "·" + order.getUnloadAreaC() + "·" + order.getUnloadAreaA() + order.getUnloadAreaAddress());
        TextViewUtils.setText(goods_name_tv, order.getGoods());
        // Prices read as yen per unit: a goods price of 50 with unit t shows "¥50元/t", and the
        // freight line uses the same pattern.
        TextViewUtils.setText(goods_price_tv, "¥" + order.getGoodsPrice() + "元/" + order.getUnit());
        TextViewUtils.setText(freight_tv, "¥" + order.getFreightPrice() + "元/" + order.getUnit());
        TextViewUtils.setText(load_contacts_tv, order.getLoadingContact());
        TextViewUtils.setText(unload_contacts_tv, order.getUnloadContact());
        TextViewUtils.setText(tv_out_time, order.getEndAt());
        TextViewUtils.setText(tv_last_send_time, order.getArriveValidity());
        TextViewUtils.setText(tv_get_order, order.getReceiveValidity());
        TextViewUtils.setText(tv_send_time, order.getCreatedAt());
        // The popups get their numbers only here, so tapping a contact before the detail arrives
        // opens a popup without these numbers.
        loadPhonePopup.showPhones(order.getLoadingContactNumber());
        unloadPhonePopup.showPhones(order.getUnloadContactNumber());

    }
}
