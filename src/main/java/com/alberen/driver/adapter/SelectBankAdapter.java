/*
 * Lists bank branches, one row per BankInfoModel, each showing its branch name in the content
 * view; the context is kept in a public field.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.BankInfoModel;

import java.util.List;

/**
 * 银行名称的适配器
 */
public class SelectBankAdapter extends BaseQuickAdapter<BankInfoModel, BaseViewHolder> {
    public Context context;

    public SelectBankAdapter(@Nullable List<BankInfoModel> data, Context context) {
        super(R.layout.item_bank, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BankInfoModel item) {
        helper.setText(R.id.content, item.getBranchName());
    }
}
