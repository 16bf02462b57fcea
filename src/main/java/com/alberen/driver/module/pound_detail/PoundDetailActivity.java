/*
 * Shows the weights and weighing-slip photos for one order. initData reads the ORDERID extra and
 * asks the presenter to load it. The presenter answers through onLoadUnloadOrderInitSuccess, which
 * fills in the weights, hides rows depending on two flags, stores both photo URLs and loads them
 * into the image views. Taps on either image, set up in initView, open a full-screen viewer with
 * the stored URL. The URLs are therefore filled in only after that callback has run.
 */
package com.alberen.driver.module.pound_detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.LoadUnloadOrderInitModel;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.vansz.glideimageloader.GlideImageLoader;
import app.order.loadunload.LoadUnloadOrderView;
import app.order.loadunload.LoadUnloadOrderPresenter;
import app.util.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PoundDetailActivity extends BaseActivity<LoadUnloadOrderPresenter> implements LoadUnloadOrderView {


    @BindView(R.id.load_weight_lin)
    public LinearLayout load_weight_lin;
    @BindView(R.id.load_weight_type_tv)
    public TextView load_weight_type_tv;
    @BindView(R.id.load_weight_tv)
    public TextView load_weight_tv;

    @BindView(R.id.unload_weight_lin)
    public LinearLayout unload_weight_lin;
    @BindView(R.id.unload_weight_type_tv)
    public TextView unload_weight_type_tv;
    @BindView(R.id.unload_weight_tv)
    public TextView unload_weight_tv;

    @BindView(R.id.load_iv_type_tv)
    public TextView load_iv_type_tv;
    @BindView(R.id.load_iv)
    public ImageView load_iv;

    @BindView(R.id.unload_iv_lin)
    public LinearLayout unload_iv_lin;
    @BindView(R.id.unload_iv)
    public ImageView unload_iv;

    /**
     * Comes from the ORDERID extra, or 0 when the extra is missing.
     */
    public int orderId;
    /**
     * Set in onLoadUnloadOrderInitSuccess and read by the tap handler, so it is null until the
     * data arrives.
     */
    public String loadPoundUrl;
    public String unloadPoundUrl;


    @Override
    public LoadUnloadOrderPresenter createPresenter() {
        return new LoadUnloadOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pound_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getIntExtra("ORDERID", 0);
        // The reply comes back asynchronously through the LoadUnloadOrderView callback below.
        presenter.initLoadUnloadOrder(orderId);
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        // Fixed title text, 回单详情.
        setSelfTitle("回单详情");
        initBackAction();
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // quick double tap opens the viewer once.
        RxView.clicks(load_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the viewer with the load image view as the source view and the
                        // stored URL as the picture.
                        Transferee.getDefault(PoundDetailActivity.this)
                                .apply(TransferConfig.build().setImageLoader(GlideImageLoader.with(getApplicationContext()))
                                        .bindImageView(load_iv, loadPoundUrl))
                                .show();
                    }
                });

        // Same handling for the unload photo, using unloadPoundUrl.
        RxView.clicks(unload_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Transferee.getDefault(PoundDetailActivity.this)
                                .apply(TransferConfig.build().setImageLoader(GlideImageLoader.with(getApplicationContext()))
                                        .bindImageView(unload_iv, unloadPoundUrl))
                                .show();
                    }
                });
    }

    @Override
    public void onLoadUnloadOrderInitSuccess(LoadUnloadOrderInitModel model) {
        // If the model has no init part, the screen keeps its layout defaults and both URLs stay
        // null.
        if (model.getInit() != null) {
            // The two checks are independent. For example, with unit 4 and poundAmount 1, both
            // weight rows and the unload photo row are hidden, leaving only the load photo with
            // its new caption.
            if (model.getInit().getUnit() == 4) {
                load_weight_lin.setVisibility(View.GONE);
                unload_weight_lin.setVisibility(View.GONE);
            }
            if (model.getInit().getPoundAmount() == 1) {
                unload_weight_lin.setVisibility(View.GONE);
                unload_iv_lin.setVisibility(View.GONE);
                // With one slip, the load row is relabelled to 数量 and its photo caption to 回单照片.
                load_weight_type_tv.setText("数量");
                load_iv_type_tv.setText("回单照片");
            }
            // The unload weight text is still set here even when its row has been hidden above.
            TextViewUtils.setText(load_weight_tv, model.getInit().getLoadingWeight());
            TextViewUtils.setText(unload_weight_tv, model.getInit().getUnloadWeight());
            loadPoundUrl=model.getInit().getLoadingPound();
            unloadPoundUrl=model.getInit().getUnloadPound();
            // A missing or failing image falls back to the icon_pound_error resource.
            Glide.with(this).load(loadPoundUrl).error(R.mipmap.icon_pound_error).into(load_iv);
            Glide.with(this).load(unloadPoundUrl).error(R.mipmap.icon_pound_error).into(unload_iv);
        }
    }
}
