/*
 * Lists routes to choose from, one row per OrderItemModel showing its loading area as the start
 * and its unloading area as the end. LoadMoreModule lets the host attach paged loading.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.OrderItemModel;

import java.util.List;

/**
 * 选择线路的适配器
 */
public class SelectLineAdapter extends BaseQuickAdapter<OrderItemModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public SelectLineAdapter(@Nullable List<OrderItemModel> data, Context context) {
        super(R.layout.item_select_line, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderItemModel item) {
        // Only the two area names are bound; no other view in the row changes per item.
        helper.setText(R.id.tv_card_start, item.getLoadingAreaName());
        helper.setText(R.id.tv_card_end, item.getUnloadAreaName());
    }
}
