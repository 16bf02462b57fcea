package com.alberen.driver.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.BankCardManageModel;

import java.util.List;

/**
 * 银行卡列表的适配器
 */
public class BankCardManageAdapter extends BaseQuickAdapter<BankCardManageModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public BankCardManageAdapter(@Nullable List<BankCardManageModel> data, Context context) {
        super(R.layout.item_bankcard_manage, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final BankCardManageModel item) {
        helper.setText(R.id.bank_name_tv, item.getBankName());
        helper.setText(R.id.number_tv, item.getCardNumber());
        helper.setText(R.id.name_tv, item.getName());
        // "1" marks the default card; every other value hides the badge.
        helper.setGone(R.id.default_tv, !"1".equals(item.getIsDefault()));

        // The checkbox shows only in delete mode (isShow). Rows are recycled, so the old listener
        // is removed before the box takes this card's state, and the new one writes back to it.
        CheckBox select_cb = helper.getView(R.id.select_cb);
        select_cb.setOnCheckedChangeListener(null);
        helper.setGone(R.id.select_cb, !item.isShow());
        select_cb.setChecked(item.isSelect());
        select_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
            }
        });
    }
}
