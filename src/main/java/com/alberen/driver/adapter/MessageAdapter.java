/*
 * Fills each message row with its title, content and creation time, plus a dot that depends on the
 * read state; LoadMoreModule lets the host attach paged loading.
 */
package com.alberen.driver.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.MyMessageModel;

import java.util.List;

/**
 * 消息的适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MyMessageModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public MessageAdapter(@Nullable List<MyMessageModel> data, Context context) {
        super(R.layout.item_message, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyMessageModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.date, item.getCreatedAt());
        // The dot is made visible again on every bind before the check, so a row once recycled for
        // a readState 2 message shows it for other messages; only readState 2 hides it.
        helper.setGone(R.id.point, false);

        if(item.getReadState() == 2){
            helper.setGone(R.id.point, true);
        }
    }
}
