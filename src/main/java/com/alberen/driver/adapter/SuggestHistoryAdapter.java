/*
 * Binds each SuggestItemModel to an item_suggest row. The row shows the item's name, creation time
 * and question text, plus a status badge whose label and colour depend on the status. Load-more
 * paging is enabled through the LoadMoreModule interface.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.SuggestItemModel;

import java.util.List;

public class SuggestHistoryAdapter extends BaseQuickAdapter<SuggestItemModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept so that convert can resolve the green and orange colour resources for the status badge.
     */
    public Context context;

    public SuggestHistoryAdapter(@Nullable List<SuggestItemModel> data, Context context) {
        super(R.layout.item_suggest, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, SuggestItemModel item) {
        helper.setText(R.id.titleBox,item.getName());
        helper.setText(R.id.timeBox,item.getCreate_time());
        helper.setText(R.id.suggestTxt,item.getQuestion_content());
        // Only the status string "2" counts as handled, shown as a green "已处理". Any other value,
        // such as "1", gets the orange "未处理" badge.
        if(item.getStatus().equals("2")){
            helper.setText(R.id.stateBox,"已处理");
            helper.setTextColor(R.id.stateBox,context.getResources().getColor(R.color.green));
        }else{
            helper.setText(R.id.stateBox,"未处理");
            helper.setTextColor(R.id.stateBox,context.getResources().getColor(R.color.orange));
        }
    }
}
