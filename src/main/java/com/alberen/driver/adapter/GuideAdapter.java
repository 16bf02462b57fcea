/*
 * Shows one image per drawable resource id in the guide list and shows the submit button only on
 * the last page.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;

import java.util.List;

/**
 * 引导页的适配器
 */
public class GuideAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Context context;

    public GuideAdapter(@Nullable List<Integer> data, Context context) {
        super(R.layout.layout_guide_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.bg, item);
        // Visibility is set on every bind, so a recycled view never keeps the button from another
        // page; with 3 images, only position 2 shows it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.bt_submit, true);
        } else {
            helper.setVisible(R.id.bt_submit, false);
        }
    }
}
