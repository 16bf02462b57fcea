package com.alberen.driver.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 申诉详情图片列表的适配器
 */
public class SuggestDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public SuggestDetailPicAdapter(@Nullable List<String> data,Context context) {
        super(R.layout.item_compliant_detail_pic,data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // Each item string goes as it is into the chain ending in into on this row's image view. No
        // other view in the row is bound.
        ImageView imageView=helper.getView(R.id.iv_compliant_detailPic);
        Glide.with(context).load(item)
                .error(R.mipmap.ic_picture_error)
                .into(imageView);

    }
}
