/*
 * Settlement-statement screen for a single order, opened with an order id and an unload time
 * passed as intent extras. initData reads both extras and asks the presenter to load the bill for
 * that id. showBillDetail is the BillDetailView callback; it writes the model's values into the
 * bound text views and picks the status row from the model's state code. initView sets the back
 * action and title and wires two click handlers. One toggles the detail block, and the other
 * copies the statement number once that number has been loaded.
 */
package com.alberen.driver.module.statement;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.BillDetailModel;

import app.bill.presenter.BillDetailPresenter;
import app.bill.presenter.BillDetailView;
import app.util.EmptyUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Through the BillDetailView callbacks, the presenter created in createPresenter and this activity
 * pass the loaded bill back and forth.
 */
public class StatementActivity extends BaseActivity<BillDetailPresenter>implements BillDetailView {
    @BindView(R.id.number_lin)
    public LinearLayout number_lin;
    @BindView(R.id.number_line)
    public View number_line;
    @BindView(R.id.number_tv)
    public TextView number_tv;
    @BindView(R.id.freight_unit_tv)
    public TextView freight_unit_tv;
    @BindView(R.id.freight_tv)
    public TextView freight_tv;
    @BindView(R.id.unload_time_tv)
    public TextView unload_time_tv;
    @BindView(R.id.weight_unit_tv)
    public TextView weight_unit_tv;
    @BindView(R.id.weight_tv)
    public TextView weight_tv;
    @BindView(R.id.punish_tv)
    public TextView punish_tv;
    @BindView(R.id.freight_must_tv)
    public TextView freight_must_tv;
    @BindView(R.id.freight_add_tv)
    public TextView freight_add_tv;
    @BindView(R.id.freight_0_tv)
    public TextView freight_0_tv;
    @BindView(R.id.freight_type_tv)
    public TextView freight_type_tv;
    @BindView(R.id.freight_real_tv)
    public TextView freight_real_tv;
    @BindView(R.id.state_tv)
    public TextView state_tv;
    @BindView(R.id.state_lin)
    public LinearLayout state_lin;
    @BindView(R.id.state_line)
    public View state_line;
    @BindView(R.id.tv_owner)
    public TextView tv_owner;
    @BindView(R.id.tv_owner_account)
    public TextView tv_owner_account;
    @BindView(R.id.tv_pay_owner)
    public TextView tv_pay_owner;
    @BindView(R.id.tv_serial_number)
    public TextView tv_serial_number;
    @BindView(R.id.tv_order_detail)
    public TextView tv_order_detail;
    @BindView(R.id.ll_rule_lin_layout)
    public LinearLayout ll_rule_lin_layout;

    /**
     * Read from the ORDERID extra; 0 when the extra is absent, and that value is still sent to the
     * presenter.
     */
    public int orderId;
    /**
     * Taken from the intent rather than from the loaded model, so the unload time shown is
     * whatever the caller passed, or null if the UNLOAD_TIME extra is missing.
     */
    public String unloadTime;
    /**
     * Starts empty so a tap on the number before the bill arrives copies nothing; showBillDetail
     * replaces it with the model's number.
     */
    public String number = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    public BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    public void initData() {
        // Reads the intent extras and then starts the bill load, which needs orderId to already be
        // set.
        orderId = getIntent().getIntExtra("ORDERID",0);
        unloadTime = getIntent().getStringExtra("UNLOAD_TIME");
        presenter.loadBillDetail(orderId);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("查看结算单");
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap cannot open and then immediately close the block.
        RxView.clicks(tv_order_detail).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // isShown is false when the block or any ancestor is hidden, so the first tap on a
                // GONE block shows it and relabels the button to close details.
                if (!ll_rule_lin_layout.isShown()){
                    tv_order_detail.setText("关闭详情");
                    ll_rule_lin_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_rule_lin_layout.setVisibility(View.GONE);
                    tv_order_detail.setText("查看详情");
                }
            }
        });

        // Copies the statement number to the clipboard only after showBillDetail has stored a
        // non-empty number.
        RxView.clicks(number_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (EmptyUtils.isNotEmpty(number)){
                    SystemUtils.copy(number);
                }
            }
        });
    }

    @Override
    public void showBillDetail(BillDetailModel model) {
        // Kept in the field as well as displayed, because the copy click handler reads the field.
        number = model.getNumber();
        TextViewUtils.setText(number_tv,number);
        TextViewUtils.setText(unload_time_tv,unloadTime);
        TextViewUtils.setText(freight_unit_tv,"运费单价（元/"+model.getUnit()+"）");
        TextViewUtils.setText(freight_tv,"¥"+model.getFreightPrice());
        // Concatenating with an empty string turns the amount into text, because setText here
        // takes a string.
        TextViewUtils.setText(weight_tv,""+model.getUnitAmount());
        TextViewUtils.setText(weight_unit_tv,"承运数量（"+model.getUnit()+"）");
        TextViewUtils.setText(punish_tv,"¥"+model.getFineMoney());
        TextViewUtils.setText(freight_must_tv,"¥"+model.getShouldPayMoney());
        TextViewUtils.setText(freight_add_tv,"¥"+model.getSubsidy());
        TextViewUtils.setText(freight_real_tv,"¥"+model.getPayMoney());
        TextViewUtils.setText(freight_0_tv,model.getEraseZero());
        TextViewUtils.setText(tv_owner,model.getBankName());
        TextViewUtils.setText(tv_owner_account,model.getUsername());
        TextViewUtils.setText(tv_pay_owner,model.getCardNumber());
        TextViewUtils.setText(tv_serial_number,model.getTradeNo());
        // States 6 and 7 hide the status row and its divider; 8 through 12 map to paying, payment
        // failed, completed, refunded and cancelled. Any other code leaves state_tv as it was and
        // keeps the row visible.
        switch (model.getState()){
            case 6:
            case 7:
                state_lin.setVisibility(View.GONE);
                state_line.setVisibility(View.GONE);
                break;
            case 8:
                TextViewUtils.setText(state_tv,"支付中");
                break;
            case 9:
                TextViewUtils.setText(state_tv,"支付失败");
                break;
            case 10:
                TextViewUtils.setText(state_tv,"已完成");
                break;
            case 11:
                TextViewUtils.setText(state_tv,"已退款");
                break;
            case 12:
                TextViewUtils.setText(state_tv,"已取消");
                break;
        }
    }
}
