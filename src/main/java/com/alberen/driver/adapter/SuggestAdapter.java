/*
 * Fills suggestion reason rows with a title, a description and a check box that follows each
 * item's isSelect flag.
 */
package com.alberen.driver.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.SuggestReasonItemModel;

import java.util.List;

/**
 * 建议原因的适配器
 */
public class SuggestAdapter extends BaseQuickAdapter<SuggestReasonItemModel, BaseViewHolder> {
    public Context context;

    public SuggestAdapter(@Nullable List<SuggestReasonItemModel> data, Context context) {
        super(R.layout.item_suggest_order, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SuggestReasonItemModel item) {
        helper.setText(R.id.tv_suggestItem_title,item.getName());
        helper.setText(R.id.tv_suggestItem_describe,item.getContent());
        // The box is set in both branches, so a recycled row never keeps another item's check;
        // this adapter only reads the flag and never writes it back from the box.
        CheckBox checkBox=helper.getView(R.id.ck_suggestItem_check);
        if(item.isSelect()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
