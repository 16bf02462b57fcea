package com.alberen.driver.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.DriverCarModel;

import java.util.List;

/**
 * 我的车辆列表的适配器
 */
public class CarManageAdapter extends BaseQuickAdapter<DriverCarModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public CarManageAdapter(@Nullable List<DriverCarModel> data, Context context) {
        super(R.layout.item_car_manage, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DriverCarModel item) {
        helper.setText(R.id.car_num_tv, item.getCar_num() == null ? "" : item.getCar_num());
        // The review message as the server words it; an empty message hides the line.
        helper.setText(R.id.state_tv, item.getCheck_msg() == null ? "" : item.getCheck_msg());
        helper.setGone(R.id.state_tv, TextUtils.isEmpty(item.getCheck_msg()));
        // AddCarActivity offers "设为默认车辆" only while use_car is "1", so any other non-empty
        // value marks the car in use. Set on every bind because rows are recycled.
        helper.setGone(R.id.default_tv, TextUtils.isEmpty(item.getUse_car()) || "1".equals(item.getUse_car()));
    }
}
