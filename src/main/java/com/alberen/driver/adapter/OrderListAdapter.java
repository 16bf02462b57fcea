/*
 * Fills transport order rows with the shipper, state text, route, freight price per unit, an
 * optional carrier number and a receipt button. The order state decides the price color, which
 * timestamp and label appear, and whether the rating action shows. Whether a pound receipt was
 * uploaded decides the button's text and background.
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

public class OrderListAdapter extends BaseQuickAdapter<TranslateOrderItemModel, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter(List<TranslateOrderItemModel> list, Context context) {
        super(R.layout.item_order_list, list);
    }

    @Override
    public void convert(BaseViewHolder helper, TranslateOrderItemModel item) {
        helper.setText(R.id.user, item.getShipper());
        helper.setText(R.id.state, item.getStateZh());
        helper.setText(R.id.lineStart, item.getLoadingAreaName());
        helper.setText(R.id.details_start, item.getLoadingAreaPca());
        helper.setText(R.id.line_end, item.getUnloadAreaName());
        helper.setText(R.id.details_end, item.getUnloadAreaPca());
        helper.setText(R.id.price, "" + item.getFreightPrice());
        // The operate action is hidden first on every bind and shown again only for state 10, so
        // recycled rows never carry it over.
        helper.setGone(R.id.operate, true);

        if (EmptyUtils.isNotEmpty(item.getNumber())) {
            helper.setGone(R.id.number, false);
            helper.setText(R.id.number, "承运单号:" + item.getNumber());
        } else {
            helper.setGone(R.id.number, true);
        }

        // States 10, 12, 6 and 7 color the price with color_rate and show received, canceled or
        // unloaded time; any other state uses color_ff3333 and createdAt.
        if (item.getState() == 10) {
            helper.setTextColorRes(R.id.price, R.color.color_rate);
            helper.setTextColorRes(R.id.yuan, R.color.color_rate);
            helper.setText(R.id.date, "完成时间：" + item.getReceivedAt());
            helper.setGone(R.id.operate, false);

            // For state 10, getRateData() must not return null; isRate 1 sets 查看评价, 0 sets 评价, and
            // an empty or other value sets no text.
            if (EmptyUtils.isNotEmpty(item.getRateData().getIsRate())) {
                if (item.getRateData().getIsRate() == 1) {
                    helper.setText(R.id.operate, "查看评价");
                } else if (item.getRateData().getIsRate() == 0) {
                    helper.setText(R.id.operate, "评价");
                }
            }

        } else if (item.getState() == 12) {
            helper.setTextColorRes(R.id.price, R.color.color_rate);
            helper.setTextColorRes(R.id.yuan, R.color.color_rate);
            helper.setText(R.id.date, "取消时间：" + item.getCanceledAt());
        } else if (6 == item.getState() || 7 == item.getState()) {
            helper.setTextColorRes(R.id.price, R.color.color_rate);
            helper.setTextColorRes(R.id.yuan, R.color.color_rate);
            helper.setText(R.id.date, "卸车时间：" + item.getUnloadedAt());
        } else {
            helper.setTextColorRes(R.id.price, R.color.color_ff3333);
            helper.setTextColorRes(R.id.yuan, R.color.color_ff3333);
            helper.setText(R.id.date, "报名时间：" + item.getCreatedAt());
        }

        // The unit is written into the label; e.g. unit "t" gives 运费（元/t).
        helper.setText(R.id.type, "运费（元/" + item.getUnit() + ")");

        // Both branches set the text and the background, so each recycled row matches its own
        // upload flag.
        if (item.isWhetherUploadPound()) {
            helper.setText(R.id.btn_submit, "回单详情");
            helper.setBackgroundResource(R.id.btn_submit, R.drawable.bg_round_4_color_f0f2f5);
        }else {
            helper.setText(R.id.btn_submit, "回单待上传");
            helper.setBackgroundResource(R.id.btn_submit, R.drawable.bg_round_4_color_ff5d3a);
        }
    }
}
