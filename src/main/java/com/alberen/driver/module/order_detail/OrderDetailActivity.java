/*
 * Shows one waybill. initData reads ORDERID and ITEMID from the intent and asks the presenter for
 * the details. showOrderDetail writes them into the views and keeps the model in orderDetail; the
 * copy and rule-tab handlers ignore taps until it is set. initView wires the click streams for
 * copying the number, going back, opening LocationBaiduActivity, two fine-rule tabs that share one
 * panel (which scrolling closes), and two contact popups whose numbers open the dialer once
 * CALL_PHONE is granted. Cancelling goes through a confirm popup to presenter.cancelOrder, and
 * onCancelSuccess returns RESULT_OK and closes.
 */
package com.alberen.driver.module.order_detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseBean;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.module.location.LocationBaiduActivity;
import com.alberen.driver.popup.ConfirmOrCancelPopup;
import com.alberen.driver.popup.TelphonePopup;

import app.orderdetail2.OrderDetailPresenter;
import app.orderdetail2.OrderDetailView;
import app.util.EmptyUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 运单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    /**
     * Loading and unloading place names, addresses and contacts are all filled by showOrderDetail;
     * the contact views also open the matching phone popup.
     */
    @BindView(R.id.load_name_tv)
    public TextView load_name_tv;
    @BindView(R.id.load_contacts_tv)
    public TextView load_contacts_tv;
    @BindView(R.id.load_add_tv)
    public TextView load_add_tv;
    @BindView(R.id.unload_name_tv)
    public TextView unload_name_tv;
    @BindView(R.id.unload_contacts_tv)
    public TextView unload_contacts_tv;
    @BindView(R.id.unload_add_tv)
    public TextView unload_add_tv;

    /**
     * Order summary and price fields, written when the detail arrives.
     */
    @BindView(R.id.tv_order_number)
    public TextView tv_order_number;
    @BindView(R.id.tv_load_type)
    public TextView tv_load_type;
    @BindView(R.id.tv_load_money)
    public TextView tv_load_money;
    @BindView(R.id.tv_unload_money)
    public TextView tv_unload_money;
    @BindView(R.id.goods_name_tv)
    public TextView goods_name_tv;
    @BindView(R.id.goods_price_tv)
    public TextView goods_price_tv;
    @BindView(R.id.freight_tv)
    public TextView freight_tv;
    @BindView(R.id.freight_0_tv)
    public TextView freight_0_tv;
    @BindView(R.id.owner_tv)
    public TextView owner_tv;
    /**
     * These four belong to the rule panel. Whichever rule tab is tapped refills them, from
     * FineRiseInfo for over_rule_tv or from FineDeficitInfo for less_rule_tv.
     */
    @BindView(R.id.punish_method_tv)
    public TextView punish_method_tv;
    @BindView(R.id.punish_free_tv)
    public TextView punish_free_tv;
    @BindView(R.id.punish_type_tv)
    public TextView punish_type_tv;
    @BindView(R.id.punish_fixed_tv)
    public TextView punish_fixed_tv;
    @BindView(R.id.rule_lin)
    public LinearLayout rule_lin;
    @BindView(R.id.less_rule_tv)
    public TextView less_rule_tv;
    @BindView(R.id.over_rule_tv)
    public TextView over_rule_tv;
    @BindView(R.id.main_sv)
    public ScrollView main_sv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;

    /**
     * Each popup lists the numbers passed to showPhones in showOrderDetail, and its tv_phone_one
     * view is what gets dialed.
     */
    public TelphonePopup loadingContactPopup;
    public TelphonePopup unloadContactPopup;
    public ConfirmOrCancelPopup cancelPopup;
    
    /**
     * 1 when the over tab (FineRiseInfo) was tapped last and 2 for the less tab (FineDeficitInfo).
     * A tab hides the open panel only when this already names that tab.
     */
    public int ruleType = 1;
    /**
     * Taken from the ORDERID int extra, or 0 when it is absent; it is used for loading, the
     * location screen and cancelling.
     */
    public int orderId;
    /**
     * initData replaces this with the ITEMID extra, which is null if that extra was not given.
     */
    public String itemId = "";

    /**
     * Null until showOrderDetail runs.
     */
    public TranslateOrderDetailModel orderDetail;
    @SuppressLint({"AutoDispose", "CheckResult"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setSelfTitle("运单详情");

        // The popups must exist before the tv_phone_one click streams below look up their views.
        loadingContactPopup = new TelphonePopup(this);
        unloadContactPopup = new TelphonePopup(this);
        cancelPopup = new ConfirmOrCancelPopup(this);

        RxView.clicks(findViewById(R.id.info_lin))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The number is copied only after the detail has loaded and only when it
                        // is non-empty; any other tap does nothing.
                        if(orderDetail != null && EmptyUtils.isNotEmpty(orderDetail.getNumber())) {
                            SystemUtils.copyText(orderDetail.getNumber());
                        }
                    }
                });
        RxView.clicks(findViewById(R.id.back_iv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(findViewById(R.id.location_iv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Intent intent = new Intent(OrderDetailActivity.this, LocationBaiduActivity.class);
                        // Both ids are sent as strings; concatenating a null itemId with "" yields
                        // the text "null".
                        intent.putExtra("ITEMID", itemId + "");
                        intent.putExtra("ORDERID", orderId + "");
                        startActivity(intent);
                    }
                });
        RxView.clicks(cancel_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cancelPopup.showTitleAndMessage("取消运单", "您确认要取消该运单吗？");
                    }
                });
        cancelPopup.setListener(new ConfirmOrCancelPopup.ConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // The cancel request carries the order id and the USERNAME stored in myMMKVa.
                presenter.cancelOrder(orderId, myMMKVa.decodeString("USERNAME"));
            }
        });
        // The two rule tabs share one panel. Tapping a tab fills the panel with that tab's rule,
        // gives the tab background R.drawable.bg_rule_left and gives the other tab R.drawable.bg_rule_left_norbg. A hidden panel
        // is shown. A shown panel is hidden only if this tab was already selected; otherwise only
        // its content switches. Example: hidden, tap over → shown, ruleType 1; tap less → still
        // shown, ruleType 2; tap less again → hidden.
        RxView.clicks(over_rule_tv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Unlike the other streams, the tab clicks are not throttled. A tap before
                        // the detail loads changes nothing, not even the tab background.
                        if(orderDetail == null) {
                            return;
                        }
                        TextViewUtils.setText(punish_method_tv, orderDetail.getFineRiseInfo().getFineUnit());
                        TextViewUtils.setText(punish_free_tv, orderDetail.getFineRiseInfo().getExemptAmount());
                        TextViewUtils.setText(punish_type_tv, orderDetail.getFineRiseInfo().getType());
                        TextViewUtils.setText(punish_fixed_tv, "¥" + orderDetail.getFineRiseInfo().getMoney());
                        over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left);
                        less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                        // isShown is false if the panel or any of its ancestors is not visible, so
                        // a hidden panel is shown here.
                        if(!rule_lin.isShown()) {
                            rule_lin.setVisibility(View.VISIBLE);
                        } else if(ruleType == 1) {
                            over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                            less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                            rule_lin.setVisibility(View.GONE);
                        }
                        // This is recorded after the check so the next tap compares against this
                        // tap's tab.
                        ruleType = 1;
                    }
                });
        RxView.clicks(less_rule_tv)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(orderDetail == null) {
                            return;
                        }
                        // Same flow as the over tab, but filled from FineDeficitInfo and recording
                        // ruleType 2.
                        TextViewUtils.setText(punish_method_tv, orderDetail.getFineDeficitInfo().getFineUnit());
                        TextViewUtils.setText(punish_free_tv, orderDetail.getFineDeficitInfo().getExemptAmount());
                        TextViewUtils.setText(punish_type_tv, orderDetail.getFineDeficitInfo().getType());
                        TextViewUtils.setText(punish_fixed_tv, "¥" + orderDetail.getFineDeficitInfo().getMoney());
                        less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left);
                        over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                        if(!rule_lin.isShown()) {
                            rule_lin.setVisibility(View.VISIBLE);
                        } else if(ruleType == 2) {
                            over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                            less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                            rule_lin.setVisibility(View.GONE);
                        }
                        ruleType = 2;
                    }
                });
        RxView.clicks(load_contacts_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadingContactPopup.showPopupWindow();
                    }
                });
        RxView.clicks(unload_contacts_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        unloadContactPopup.showPopupWindow();
                    }
                });
        // Each tap requests CALL_PHONE through ensureEach, which emits one Permission per tap.
        // When it is granted, the dialer opens with whatever number tv_phone_one currently shows, and
        // the user still places the call.
        RxView.clicks(loadingContactPopup.findViewById(R.id.tv_phone_one))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(new RxPermissions(this).ensureEach(Manifest.permission.CALL_PHONE))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // If the permission is denied and a rationale may still be shown, a toast
                        // appears. If the system will no longer prompt,
                        // showMissingPermissionDialog opens instead.
                        if(permission.granted) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + ((TextView) loadingContactPopup.findViewById(R.id.tv_phone_one)).getText().toString());
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.show("请您打开相关权限");
                            } else {
                                showMissingPermissionDialog();
                            }
                        }
                    }
                });
        // Mirrors the loading-contact stream, but reads and dials the unloading popup's
        // tv_phone_one.
        RxView.clicks(unloadContactPopup.findViewById(R.id.tv_phone_one))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(new RxPermissions(this).ensureEach(Manifest.permission.CALL_PHONE))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + ((TextView) unloadContactPopup.findViewById(R.id.tv_phone_one)).getText().toString());
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.show("请您打开相关权限");
                            } else {
                                showMissingPermissionDialog();
                            }
                        }
                    }
                });
        main_sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll closes an open panel and clears both tab backgrounds but keeps
                // ruleType, so the next tap on either tab reopens the panel with that tab's rule.
                if(rule_lin.isShown()) {
                    over_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    less_rule_tv.setBackgroundResource(R.drawable.bg_rule_left_norbg);
                    rule_lin.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The extras read here feed the location and cancel actions before the load starts.
        orderId = getIntent().getIntExtra("ORDERID", 0);
        itemId = getIntent().getStringExtra("ITEMID");
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }
    
    @Override
    public void showOrderDetail(TranslateOrderDetailModel model) {
        // Stored first so the click handlers stop ignoring taps.
        orderDetail = model;
        TextViewUtils.setText(tv_order_number,model.getNumber());
        TextViewUtils.setText(tv_load_type,model.getLoadingWay());
        TextViewUtils.setText(tv_load_money,model.getLoadingMoney() +"元");
        TextViewUtils.setText(tv_unload_money,model.getUnloadMoney() +"元");

        TextViewUtils.setText(owner_tv,model.getShipperName());
        TextViewUtils.setText(load_name_tv,model.getLoadingAreaName());
        TextViewUtils.setText(load_add_tv,model.getSmallLoadingAreaName());
        TextViewUtils.setText(unload_name_tv,model.getUnLoadAreaName());
        TextViewUtils.setText(unload_add_tv,model.getSmallUnloadAreaName());

        TextViewUtils.setText(goods_name_tv,model.getGoods());
        // Prices show as ¥, the price, 元/ and the unit; for example, price 12.5 with unit t gives
        // ¥12.5元/t.
        TextViewUtils.setText(goods_price_tv,"¥" + model.getGoodsPrice() + "元/" + model.getUnit());
        TextViewUtils.setText(freight_tv,"¥" + model.getFreightPrice() + "元/" + model.getUnit());
        TextViewUtils.setText(freight_0_tv,model.getEraseZero());
        TextViewUtils.setText(load_contacts_tv,model.getLoadingContact());
        TextViewUtils.setText(unload_contacts_tv,model.getUnLoadContact());
        // Example: state 7 hides the cancel button whatever cancel is; state 3 with cancel 2 hides
        // it; state 3 with cancel 1 shows it.
        if(model.getState() >= 6) {
            cancel_tv.setVisibility(View.GONE);
        } else if(model.getCancel() == 2) {
            cancel_tv.setVisibility(View.GONE);
        } else {
            cancel_tv.setVisibility(View.VISIBLE);
        }
        // Each popup gets its own side's numbers, which its tv_phone_one then dials.
        loadingContactPopup.showPhones(model.getLoadingContactNumber());
        unloadContactPopup.showPhones(model.getUnLoadContactNumber());
    }

    @Override
    public void onCancelSuccess(BaseBean bean) {
        ToastUtils.show("取消成功");
        // RESULT_OK reaches the starting activity if it started this one for a result; the screen
        // then closes.
        setResult(RESULT_OK);
        finish();
    }

}
