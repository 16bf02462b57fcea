/*
 * Lists shippers with a divider under each row except the last and a marker icon on the one
 * selected row. setSelectedPosition stores the index and rebinds every row, and convert compares
 * each row's layout position with that index.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.ShipperItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主列表的适配器
 */
public class ShipperListAdapter extends BaseQuickAdapter<ShipperItemBean, BaseViewHolder> {

    /**
     * -1 means no row is selected, so every row shows the plain icon.
     */
    public int selectedPosition = -1;

    //保存所有的item对象
    public List<ShipperItemBean> items = new ArrayList<>();


    public ShipperListAdapter(@Nullable List<ShipperItemBean> data, Context context) {
        super(R.layout.layout_shipper_item, data);
        // items points to the list given to the constructor, and convert uses its size to find the
        // last row.
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ShipperItemBean item) {
        helper.setText(R.id.tv_shipper_item_name, item.getName());
        // The last row hides its divider; e.g. with 4 shippers, position 3 has none.
        if (helper.getLayoutPosition() == items.size() - 1) {
            helper.setVisible(R.id.v_shipper_item_line, false);
        } else {
            helper.setVisible(R.id.v_shipper_item_line, true);
        }

        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_shipper_item_position, R.mipmap.ic_position_on);
        } else {
            helper.setImageResource(R.id.iv_shipper_item_position, R.mipmap.ic_position);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old marker is cleared and the new one drawn in
     * one pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
