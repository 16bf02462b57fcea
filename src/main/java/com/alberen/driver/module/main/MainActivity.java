package com.alberen.driver.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.AcceptAverageBean;
import com.alberen.driver.bean.remote.AppVersionModel;
import com.alberen.driver.bean.remote.DriverStateModel;
import com.alberen.driver.bean.remote.HotLineModel;
import com.alberen.driver.bean.remote.IdentityAuthModel;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;
import com.alberen.driver.bean.remote.NetGoodsInitModel;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.StatisticsModel;
import com.alberen.driver.bean.remote.StatusModel;
import com.alberen.driver.bean.remote.TodoListItemModel;
import com.alberen.driver.bean.remote.TranslateOrderDetailModel;
import com.alberen.driver.bean.remote.UnsettledMoneyModel;
import com.alberen.driver.bean.remote.UserInfoModel;
import com.alberen.driver.utils.StarRatingView;
import com.github.mikephil.charting.charts.PieChart;

import app.driver.core.mvp.order.OrderPresenter;
import app.driver.core.mvp.order.OrderView;
import app.util.TextViewUtils;

import java.util.List;

/**
 * The main screen: the driver in the drawer, the verification state, and the work of the day.
 */
public class MainActivity extends BaseActivity<OrderPresenter> implements OrderView {
    public DrawerLayout main_drawer;
    public ImageView head_iv;
    public LinearLayout empty_lin;
    public CardView auth_cv;
    public TextView main_auth_tv;
    public CardView load_cv;
    public TextView operate_title_tv;
    public TextView operate_content_tv;
    public TextView operate_btn_tv;
    public ImageView scan_iv;
    public TextView phone_tv;
    public TextView name_tv;
    public LinearLayout auth_state_lin;
    public TextView go_auth_tv;
    public LinearLayout auth_lin;
    public LinearLayout bankcard_lin;
    public LinearLayout car_manage_lin;
    public LinearLayout message_lin;
    public LinearLayout settling_lin;
    public LinearLayout change_car_lin;
    public TextView car_num_tv;
    public TextView money_tv;
    public TextView detail_tv;
    public SwipeRefreshLayout main_srl;
    public ImageView sign_state_iv;
    public PieChart chart;
    public TextView order_detail_tv;
    public CardView wait_translate_cv;
    public TextView wait_translate_lable_tv;
    public TextView translate_time_tv;
    public TextView load_tv;
    public TextView unload_tv;
    public TextView price_tv;
    public TextView more_tv;
    public ImageView img_transport;
    public StarRatingView start_score;
    public TextView tv_score;
    public LinearLayout ll_settling_supervise_layout;
    public ConstraintLayout cl_insure_layout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initView() {
        setWhiteTitle();
    }

    @Override
    public void initData() {
        presenter.loadUserInfo(myMMKVa.decodeString("USERID", ""));
        presenter.loadDriverState();
    }

    @Override
    public void onUserInfoSuccess(UserInfoModel result) {
        TextViewUtils.setText(name_tv, result.getName());
        TextViewUtils.setText(phone_tv, myMMKVa.decodeString("PHONENUM", ""));
    }

    @Override
    public void onUserInfoError(String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onDriverStateSuccess(DriverStateModel result) {
        // the card asks for verification until the driver's identity is verified
        auth_cv.setVisibility(result.getInfo().isState() ? View.GONE : View.VISIBLE);
        TextViewUtils.setText(main_auth_tv, result.getInfo().getMsg());
    }

    @Override
    public void onOrderCountSuccess(StatisticsModel result) {
    }

    @Override
    public void onOrderCountError(String msg) {
    }

    @Override
    public void onVersionError(String msg) {
    }

    @Override
    public void onVersionSuccess(AppVersionModel result) {
    }

    @Override
    public void onInsideFenceSuccess(StatusModel result) {
    }

    @Override
    public void onBeidouSuccess(StatusModel result) {
    }

    @Override
    public void onBeidouError(String message) {
    }

    @Override
    public void onPushMessage(String message) {
    }

    @Override
    public void onHotLineSuccess(HotLineModel result) {
    }

    @Override
    public void onTodoListSuccess(List<TodoListItemModel> result) {
    }

    @Override
    public void onPushReceived(String title, String content) {
    }

    @Override
    public void onSignPhotoInitSuccess(LoadUnloadOrderInitModel result) {
    }

    @Override
    public void onIdentityAuthSuccess(IdentityAuthModel result) {
    }

    @Override
    public void onIdentityAuthError(String errorMsg) {
    }

    @Override
    public void onAcceptAverageSuccess(AcceptAverageBean result) {
    }

    @Override
    public void onSignPhotoInitError(String errorMsg) {
    }

    @Override
    public void onSignReceiptSuccess(String orderId) {
    }

    @Override
    public void onSignReceiptError(String errorMsg) {
    }

    @Override
    public void onOrderDetailSuccess(TranslateOrderDetailModel result) {
    }

    @Override
    public void onUnsettledMoneySuccess(UnsettledMoneyModel result) {
    }

    @Override
    public void onNetGoodsInitSuccess(NetGoodsInitModel result) {
    }

    @Override
    public void onSignPhotoAddError(String errorMsg) {
    }

    @Override
    public void onContractSuccess(String orderId) {
    }

    @Override
    public void onContractError(String errorMsg) {
    }

    @Override
    public void onSignPhotoAddSuccess() {
    }

    @Override
    public void onObsCallbackSuccess(ObsItemIdModel result) {
    }
}
