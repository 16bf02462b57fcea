/*
 * Lets a driver look up a fleet by the text they enter and apply to join it. The throttled search
 * button and the keyboard's search action both send non-empty text to presenter.searchCaptain. The
 * reply comes to showCaptainFound, which fills the detail panel and stores accountId. The join
 * button sends that accountId to applyDriver. A successful application shows a toast and closes
 * the screen. content_lin and no_data_lin are toggled so that only one of them is visible after
 * each result.
 */
package com.alberen.driver.module.miroro;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.MiroroSearchModel;

import app.miroro.DriverApplyPresenter;
import app.miroro.DriverApplyView;
import app.util.KeyboardUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 搜索要添加的车队
 */
public class AddMiroroActivity extends BaseActivity<DriverApplyPresenter> implements DriverApplyView {

    @BindView(R.id.search_tv)
    public TextView search_tv;
    @BindView(R.id.content_et)
    public EditText content_et;
    @BindView(R.id.content_lin)
    public LinearLayout content_lin;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.people_num_tv)
    public TextView people_num_tv;
    @BindView(R.id.miroro_name_tv)
    public TextView miroro_name_tv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.join_tv)
    public TextView join_tv;
    @BindView(R.id.no_data_lin)
    public LinearLayout no_data_lin;

    /**
     * Set only when a search finds a fleet. It stays null until then. A later empty result or a
     * failure keeps the earlier value. A join click before any fleet is found sends null.
     */
    public String accountId;

    @Override
    public DriverApplyPresenter createPresenter() {
        return new DriverApplyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_miroro;
    }

    @Override
    public void initData() {

    }

    /**
     * 申请成功
     */
    @Override
    public void onApplySuccess() {
        ToastUtils.showToast("申请成功，请等待车队长审核");
        finish();
    }

    /**
     * 申请失败
     *
     * @param msg 错误信息
     */
    @Override
    public void onApplyError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     *
     * @param miroroSearchModel 车队信息
     */
    @Override
    public void showCaptainFound(MiroroSearchModel miroroSearchModel) {
        // A null model means the search found nothing, so the no-data panel is shown instead of
        // the details.
        if (miroroSearchModel != null) { //查询到车队信息
            no_data_lin.setVisibility(View.GONE);
            content_lin.setVisibility(View.VISIBLE);

            name_tv.setText("车队名称：" + miroroSearchModel.getCaptainName());
            num_tv.setText("车队编号：" + miroroSearchModel.getLegalCode());
            people_num_tv.setText("车队人数：" + miroroSearchModel.getDriverNumber());
            miroro_name_tv.setText("车队长：" + miroroSearchModel.getLegalName());
            phone_tv.setText("手机号：" + miroroSearchModel.getAccountPhone());

            accountId = miroroSearchModel.getAccountId();
            // Type 1 shows the enterprise label. Any other value shows the personal label.
            if (miroroSearchModel.getType() == 1) {
                TextViewUtils.setText(type_tv, "车队类型：" + "企业车队");
            } else {
                TextViewUtils.setText(type_tv, "车队类型：" + "个人车队");
            }
        } else {
            no_data_lin.setVisibility(View.VISIBLE);
            content_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailure(String msg) {
        // The error text is not shown. A failure looks the same as an empty result.
        no_data_lin.setVisibility(View.VISIBLE);
        content_lin.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        initBackAction();

        //点击搜索
        RxView.clicks(search_tv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String content = content_et.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showToast("请输入内容");
                            return;
                        }
                        presenter.searchCaptain(content);
                    }
                });

        content_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled. Returning true marks the event as
                // consumed, while returning false leaves the default handling in place. The
                // keyboard is hidden before the empty check, so it closes even when the toast
                // appears.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard();
                    // 获取搜索内容，执行搜索
                    String content = content_et.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast("请输入内容");
                        return false;
                    }
                    presenter.searchCaptain(content);
                    return true;
                }
                return false;

            }
        });

        //点击加入车队
        RxView.clicks(join_tv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // accountId comes from the latest found fleet and may be null, as
                        // described at the field.
                        presenter.applyDriver(accountId);
                    }
                });
    }

}
