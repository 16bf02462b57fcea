/*
 * Fills an item_transport_list row from a TranSportListModel. It shows the shipper, the labelled
 * goods and loading way, the loading and unloading place names with their full addresses, and the
 * freight price with its per-unit label.
 */
package com.alberen.driver.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.TranSportListModel;

import java.util.List;

public class TransportListAdapter extends BaseQuickAdapter<TranSportListModel, BaseViewHolder> {
    public TransportListAdapter(@Nullable List<TranSportListModel> data) {
        super(R.layout.item_transport_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TranSportListModel item) {
        helper.setText(R.id.shipperNameBox,item.getShipper());
        helper.setText(R.id.goodsNameBox,"货物名称:"+item.getGoods());
        helper.setText(R.id.send_way_box,"装运方式:"+item.getLoadingWay());
        helper.setText(R.id.loadingPlaceBox,item.getLoadingAreaName());
        // The address is a plain concatenation of getLoadingAreaP, getLoadingAreaC,
        // getLoadingAreaA and the detailed address, with no separators. The unloading line below
        // is built the same way.
        helper.setText(R.id.loadingAreaBox,item.getLoadingAreaP()+item.getLoadingAreaC()+item.getLoadingAreaA()+item.getLoadingAreaAddress());
        helper.setText(R.id.unloadPlaceBox,item.getUnloadAreaName());
        helper.setText(R.id.unloadAreaBox,item.getUnloadAreaP()+item.getUnloadAreaC()+item.getUnloadAreaA()+item.getUnloadAreaAddress());
        helper.setText(R.id.priceBox,"￥"+item.getFreightPrice());
        // The unit goes inside the label, so a unit of "吨" shows "运费(元/吨)" next to the ￥ price set
        // above.
        helper.setText(R.id.wayBox,"运费(元/"+item.getUnit()+")");
    }
}
