/*
 * Shows the authentication center, with rows for identity, vehicle and bank-card authentication
 * that each open their own screen when tapped. Every onResume asks DriverStatePresenter to load
 * the driver state, and results arrive through the DriverStateView callbacks. showDriverState
 * repaints each row's icon, label and background from the model. A passed identity check is kept
 * in identityAuthed, which the bank row's click handler reads, and is also saved as USERSTATE in
 * myMMKVa.
 */
package com.alberen.driver.module.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.module.bankcardmanage.BankCardManageActivity;
import com.alberen.driver.module.carmanage.CarManageActivity;

import app.driver.verify.DriverStatePresenter;
import app.driver.verify.DriverStateView;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @desc: 认证中心列表界面
 */
public class AuthCenterActivity extends BaseActivity<DriverStatePresenter> implements DriverStateView {

    /**
     * Each row has a container that takes the clicks and the background, a label shown for states
     * that have not passed, and an icon shown when the check has passed. ButterKnife fills these
     * from the layout, so they are null until binding.
     */
    @BindView(R.id.identity_lin)
    public LinearLayout identity_lin;
    @BindView(R.id.car_lin)
    public LinearLayout car_lin;
    @BindView(R.id.bank_lin)
    public LinearLayout bank_lin;
    @BindView(R.id.identity_state_tv)
    public TextView identity_state_tv;
    @BindView(R.id.car_state_tv)
    public TextView car_state_tv;
    @BindView(R.id.bank_state_tv)
    public TextView bank_state_tv;
    @BindView(R.id.identity_auth_iv)
    public ImageView identity_auth_iv;
    @BindView(R.id.car_auth_iv)
    public ImageView car_auth_iv;
    @BindView(R.id.bank_auth_iv)
    public ImageView bank_auth_iv;

    /**
     * Starts false and is assigned in this class only by showDriverState, to true. Until a passed
     * identity result arrives, tapping the bank row shows a toast instead of opening bank-card
     * management.
     */
    public boolean identityAuthed;

    /**
     * Builds the presenter with this activity as its DriverStateView.
     */
    @Override
    public DriverStatePresenter createPresenter() {
        return new DriverStatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    /**
     * Each row's clicks pass through throttleFirst(1, SECONDS). The first tap is acted on and
     * further taps within that second are dropped, so taps at 0 ms and 400 ms start one activity,
     * not two.
     */
    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        initBackAction();
        RxView.clicks(identity_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AuthCenterActivity.this, IdentityAuthActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(car_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AuthCenterActivity.this, CarManageActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(bank_lin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Bank-card management requires a passed identity check; identityAuthed
                        // holds the latest passed result.
                        if (identityAuthed) {
                            Intent intent = new Intent(AuthCenterActivity.this, BankCardManageActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show("请先进行身份认证，通过后可绑定银行卡");
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * Reloads on every return to the foreground, so the rows show the new state after the user
     * comes back from the identity, car or bank screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadDriverState();
    }

    /**
     * Every row starts the same way: a passed state shows the icon, hides the label and uses the
     * gray background. Otherwise, status -1 shows a fixed 未认证 label on a red row. Any remaining
     * status shows the server message on an orange row, and the label shape depends on whether
     * that message is 认证中 or 待审核.
     */
    @Override
    public void showDriverState(DriverStateModel model) {
        try {
            // Only this branch writes identityAuthed and USERSTATE, and always to true.
            if (model.getInfo().isState()) {
                identityAuthed = model.getInfo().isState();
                myMMKVa.encode("USERSTATE", true);
                identity_auth_iv.setVisibility(View.VISIBLE);
                identity_state_tv.setVisibility(View.GONE);
                identity_lin.setBackgroundResource(R.drawable.drawable_gry_radus_4);
            } else {
                // For identity, status 0 is drawn like a passed check even though isState() is
                // false, but it sets neither identityAuthed nor USERSTATE.
                if (model.getInfo().getStatus() == -1) {
                    identity_auth_iv.setVisibility(View.GONE);
                    identity_state_tv.setVisibility(View.VISIBLE);
                    identity_state_tv.setText("未认证");
                    identity_state_tv.setTextColor(getResources().getColor(R.color.white));
                    identity_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_del_xml);
                    identity_lin.setBackgroundResource(R.drawable.drawable_red_radus_4);
                } else if (model.getInfo().getStatus() == 0) {
                    identity_auth_iv.setVisibility(View.VISIBLE);
                    identity_state_tv.setVisibility(View.GONE);
                    identity_lin.setBackgroundResource(R.drawable.drawable_gry_radus_4);
                } else {
                    identity_auth_iv.setVisibility(View.GONE);
                    identity_state_tv.setVisibility(View.VISIBLE);
                    identity_state_tv.setTextColor(getResources().getColor(R.color.white));
                    identity_state_tv.setText(model.getInfo().getMsg());
                    identity_lin.setBackgroundResource(R.drawable.drawable_orange_radus_4);
                    // The shape is picked by exact text, so any other wording from the server gets
                    // the other shape.
                    if (model.getInfo().getMsg().equals("认证中") || model.getInfo().getMsg().equals("待审核")) {
                        identity_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_auth_xml);
                    } else {
                        identity_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_del_xml);
                    }
                }
            }
            if (model.getCar().isState()) {
                car_auth_iv.setVisibility(View.VISIBLE);
                car_state_tv.setVisibility(View.GONE);
                car_lin.setBackgroundResource(R.drawable.drawable_gry_radus_4);
            } else {
                if (model.getCar().getStatus() == -1) {
                    car_auth_iv.setVisibility(View.GONE);
                    car_state_tv.setVisibility(View.VISIBLE);
                    car_state_tv.setText("未认证");
                    car_state_tv.setTextColor(getResources().getColor(R.color.white));
                    car_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_del_xml);
                    car_lin.setBackgroundResource(R.drawable.drawable_red_radus_4);
                } else if (model.getCar().getStatus() == 2) {
                    car_auth_iv.setVisibility(View.VISIBLE);
                    car_state_tv.setVisibility(View.GONE);
                    car_lin.setBackgroundResource(R.drawable.drawable_gry_radus_4);
                } else {
                    car_auth_iv.setVisibility(View.GONE);
                    car_state_tv.setVisibility(View.VISIBLE);
                    car_state_tv.setTextColor(getResources().getColor(R.color.white));
                    car_state_tv.setText(model.getCar().getMsg());
                    car_lin.setBackgroundResource(R.drawable.drawable_orange_radus_4);
                    if (model.getCar().getMsg().equals("认证中") || model.getCar().getMsg().equals("待审核")) {
                        car_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_auth_xml);
                    } else {
                        car_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_del_xml);
                    }
                }
            }

            // The bank row reads no status code: anything but a passed state shows 未认证 on red.
            if (model.getBank().isState()) {
                bank_auth_iv.setVisibility(View.VISIBLE);
                bank_state_tv.setVisibility(View.GONE);
                bank_lin.setBackgroundResource(R.drawable.drawable_gry_radus_4);
            } else {
                bank_auth_iv.setVisibility(View.GONE);
                bank_state_tv.setVisibility(View.VISIBLE);
                bank_state_tv.setText("未认证");
                bank_state_tv.setTextColor(getResources().getColor(R.color.white));
                bank_state_tv.setBackgroundResource(R.drawable.shape_common_to_auth_status_del_xml);
                bank_lin.setBackgroundResource(R.drawable.drawable_red_radus_4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors change nothing on screen; the rows keep what the last successful load drew.
     */
    @Override
    public void showStateError(String error) { }

}
