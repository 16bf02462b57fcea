/*
 * Shows details of one fleet and the driver's relation to it. initData reads the phone number from
 * the EXTRADATA extra and asks the presenter to load the fleet. The presenter answers through
 * showCaptain, which fills the text views and stores accountId, applyItemId and joinState.
 * showFailure leaves the screen unchanged. initView only sets the back action and the title, and
 * the data request starts in initData.
 */
package com.alberen.driver.module.miroro;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.MiroroSearchModel;

import app.miroro.CaptainPresenter;
import app.miroro.CaptainSearchView;
import app.util.TextViewUtils;

/**
 * 车队详情页面
 */
public class MiroroDetailActivity extends BaseActivity<CaptainPresenter> implements CaptainSearchView {
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.driver_num_tv)
    public TextView driver_num_tv;
    @BindView(R.id.miroro_tv)
    public TextView miroro_tv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.state_tv)
    public TextView state_tv;
    @BindView(R.id.time_tv)
    public TextView time_tv;
    @BindView(R.id.car_num_tv)
    public TextView car_num_tv;
    @BindView(R.id.car_type_tv)
    public TextView car_type_tv;

    /**
     * The captain's phone from the EXTRADATA intent extra. It is null if the extra is missing and
     * is passed to loadCaptain unchanged.
     */
    public String captainPhone;
    public String accountId;
    public String applyItemId;
    /**
     * Set to 2 when is_join is 1 ("已申请") and to 1 when is_join is 3 ("未申请"). For is_join 2 or any
     * other value, the previous value is kept, which is 0 on first load.
     */
    public int joinState;

    @Override
    public void showCaptain(MiroroSearchModel miroroSearchModel) {
        TextViewUtils.setText(name_tv, "车队名称：" + miroroSearchModel.getCaptainName());
        TextViewUtils.setText(num_tv, "车队编号：" + miroroSearchModel.getLegalCode());

        // Type 1 shows the enterprise label. Any other value shows the personal label.
        if (miroroSearchModel.getType() == 1) {
            TextViewUtils.setText(type_tv, "车队类型：" + "企业车队");
        } else {
            TextViewUtils.setText(type_tv, "车队类型：" + "个人车队");
        }

        TextViewUtils.setText(driver_num_tv, "车队人数：" + miroroSearchModel.getDriverNumber());
        TextViewUtils.setText(miroro_tv, "车队长：" + miroroSearchModel.getLegalName());
        TextViewUtils.setText(phone_tv, "手机号：" + miroroSearchModel.getPhone());

        accountId = miroroSearchModel.getAccountId();
        // Driver info is optional. When it is null, the state and time views keep their layout
        // text, and applyItemId and joinState are left as they were.
        if (miroroSearchModel.getDriverInfo() != null) {
            applyItemId = miroroSearchModel.getDriverInfo().getApplyItemId();
            TextViewUtils.setText(time_tv, miroroSearchModel.getDriverInfo().getJoin_time());
            if (miroroSearchModel.getDriverInfo().getIs_join() == 1) {
                TextViewUtils.setText(state_tv, "已申请");
                joinState = 2;
            } else if (miroroSearchModel.getDriverInfo().getIs_join() == 2) {
                TextViewUtils.setText(state_tv, "已加入");
            } else if (miroroSearchModel.getDriverInfo().getIs_join() == 3) {
                TextViewUtils.setText(state_tv, "未申请");
                joinState = 1;
            }
        }

        // Only the first car in the list is shown. A null or empty list leaves both car views
        // unchanged.
        if (miroroSearchModel.getCarList() != null && miroroSearchModel.getCarList().size() > 0) {
            TextViewUtils.setText(car_num_tv, "车牌号：" + miroroSearchModel.getCarList().get(0).getCar_num());
            TextViewUtils.setText(car_type_tv, "车辆类型：" + miroroSearchModel.getCarList().get(0).getVehicle_type());
        }
    }

    /**
     * A failed load leaves every view with its layout text. No message is shown.
     */
    @Override
    public void showFailure(String msg) {

    }

    @Override
    public CaptainPresenter createPresenter() {
        return new CaptainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_miroro_detail;
    }

    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("车队管理");

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        captainPhone = intent.getStringExtra("EXTRADATA");
        // captainPhone is passed on as read, even when the extra is absent and the value is null.
        presenter.loadCaptain(captainPhone);
    }
}
