/*
 * Fills each freight order row with the carrier number, shipper, state text, loading and unloading
 * areas, and pay money. The order state decides the price color and which timestamp is shown, and
 * the order type decides the fee label. LoadMoreModule lets the host attach paged loading to the
 * list.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.TranslateOrderItemModel;

import app.util.EmptyUtils;

import java.util.List;

/**
 * 运费收益或报名适配器
 */
public class FreightAdapter extends BaseQuickAdapter<TranslateOrderItemModel, BaseViewHolder> implements LoadMoreModule {

    public FreightAdapter(List<TranslateOrderItemModel> list, Context context) {
        super(R.layout.item_fright, list);
    }

    @Override
    public void convert(BaseViewHolder helper, TranslateOrderItemModel item) {
        // The number row is hidden when the number is empty, so such rows show no bare label;
        // every bind sets the visibility one way or the other.
        if (EmptyUtils.isNotEmpty(item.getNumber())) {
            helper.setGone(R.id.number, false);
            helper.setText(R.id.number, "承运单号:" + item.getNumber());
        } else {
            helper.setGone(R.id.number, true);
        }

        helper.setText(R.id.user, item.getShipper());
        helper.setText(R.id.state, item.getStateZh());
        helper.setText(R.id.lineStart, item.getLoadingAreaName());
        helper.setText(R.id.details_start, item.getLoadingAreaPca());
        helper.setText(R.id.line_end, item.getUnloadAreaName());
        helper.setText(R.id.details_end, item.getUnloadAreaPca());
        helper.setText(R.id.price, "" + item.getPayMoney());

        // State 10 colors the price and unit with color_rate and shows receivedAt under 完成时间.
        // Every other state uses color_ff3333 and shows createdAt under 报名时间.
        if (item.getState() == 10) {
            helper.setTextColorRes(R.id.price, R.color.color_rate);
            helper.setTextColorRes(R.id.yuan, R.color.color_rate);
            helper.setText(R.id.date, "完成时间：" + item.getReceivedAt());
        } else {
            helper.setTextColorRes(R.id.price, R.color.color_ff3333);
            helper.setTextColorRes(R.id.yuan, R.color.color_ff3333);
            helper.setText(R.id.date, "报名时间：" + item.getCreatedAt());
        }

        // Type 1 labels the amount 实付运费; any other type labels it 预估运费.
        if (item.getType() == 1) {
            helper.setText(R.id.type, "实付运费/元");
        } else {
            helper.setText(R.id.type, "预估运费/元");
        }
    }
}
