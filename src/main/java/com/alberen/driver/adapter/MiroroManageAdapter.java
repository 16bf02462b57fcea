/*
 * Fills fleet search results into rows with the team name, the captain's legal name, the phone and
 * a join status read from the driver info.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.MiroroSearchModel;

import java.util.List;

/**
 * 车队列表的适配器
 */
public class MiroroManageAdapter extends BaseQuickAdapter<MiroroSearchModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public MiroroManageAdapter(List<MiroroSearchModel> data, Context context) {
        super(R.layout.item_miroro, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MiroroSearchModel item) {
        helper.setText(R.id.tv_teamName, item.getCaptainName());
        helper.setText(R.id.tv_captain, "车队长：" + item.getLegalName());
        helper.setText(R.id.tv_phone, "手机号：" + item.getPhone());
        // is_join 1, 2 and 3 map to 已申请, 已加入 and 未申请, and any other value sets no status text;
        // getDriverInfo() must not return null here.
        if (item.getDriverInfo().getIs_join() == 1) {
            helper.setText(R.id.tv_status, "已申请");
        } else if (item.getDriverInfo().getIs_join() == 2) {
            helper.setText(R.id.tv_status, "已加入");
        } else if (item.getDriverInfo().getIs_join() == 3) {
            helper.setText(R.id.tv_status, "未申请");
        }
    }
}
