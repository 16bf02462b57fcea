/*
 * Renders an OrderPoolModel in an item_wait_translate_orderlist row: a date range, the loading and
 * unloading place names, and the freight price.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.OrderPoolModel;

import java.util.List;

public class WaitTranslateAdapter extends BaseQuickAdapter<OrderPoolModel, BaseViewHolder> {
    public Context context;
    public WaitTranslateAdapter(@Nullable List<OrderPoolModel> data, Context context) {
        super(R.layout.item_wait_translate_orderlist, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderPoolModel item) {
        // Joins the two dates with "至", so a start A and an end B show as "A至B".
        helper.setText(R.id.timeBox,item.getStartYmd()+"至"+item.getEndYmd());
        helper.setText(R.id.loadingAddressBox,item.getLoadingAreaName());
        helper.setText(R.id.unloadingAddressBox,item.getUnloadAreaName());
        // The price is shown exactly as returned, without the ￥ prefix that TransportListAdapter
        // adds.
        helper.setText(R.id.priceBox,item.getFreightPrice());
    }
}
