/*
 * Settings screen that shows the app version and cache size and sends taps on to feedback,
 * password change, privacy policy, cache clearing and logout. initData shows the logout entry only
 * when the LOGINSTATE flag in myMMKVa is true. initView creates an ExitPopup and wires throttled
 * click handlers, and the popup's confirm button runs the logout sequence through the
 * LogoutPresenter from createPresenter. Every click stream uses a one-second throttleFirst, so
 * repeated taps within that window open a screen or dialog once.
 */
package com.alberen.driver.module.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseView;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.suggest.SuggestActivity;
import com.alberen.driver.popup.ExitPopup;

import app.password2.LogoutPresenter;
import app.util.ActivityStack;
import app.driver.core.util.CacheUtils;
import app.util.TextViewUtils;
import app.util.SystemUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity<LogoutPresenter> implements BaseView {

    @BindView(R.id.ll_private_policy)
    public LinearLayout ll_private_policy;
    @BindView(R.id.change_pass_lin)
    public LinearLayout change_pass_lin;
    @BindView(R.id.suggest_lin)
    public LinearLayout suggest_lin;
    @BindView(R.id.clean_cache_lin)
    public LinearLayout clean_cache_lin;
    @BindView(R.id.about_lin)
    public LinearLayout about_lin;
    @BindView(R.id.cache_tv)
    public TextView cache_tv;
    @BindView(R.id.version_tv)
    public TextView version_tv;
    @BindView(R.id.exit_tv)
    public TextView exit_tv;

    /**
     * Built once in initView; its confirm button is subscribed there, and exit_tv only shows it.
     */
    public ExitPopup exitPopup;

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // A false login flag hides the logout entry, so the exit popup cannot be opened from this
        // screen.
        boolean isLogin = myMMKVa.decodeBool("LOGINSTATE");
        if (!isLogin) {
            exit_tv.setVisibility(View.GONE);
        } else {
            exit_tv.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void initView() {
        initBackAction();
        setSelfTitle("设置");

        exitPopup = new ExitPopup(this);
        // The subscription is made on the popup's own view before the popup is ever shown, so
        // confirming works each time it is later opened.
        RxView.clicks(exitPopup.findViewById(R.id.sure_tv)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Log out, keep only the consent and guide flags, then end the process
                        SettingActivity.this.presenter.logout();
                        exitPopup.dismiss();
                        // clearAll erases every key, which is why the two flags are written after
                        // it; writing them earlier would lose them.
                        myMMKVa.clearAll();
                        myMMKVa.encode("HASAGREESECRET", true);
                        myMMKVa.encode("SHOWGUIDEV6", false);
                        // Open activities are finished before the process is killed, so the app
                        // next starts in a new process with only the two flags kept in the store.
                        ActivityStack.finishAll();
                        android.os.Process.killProcess(android.os.Process.myPid());

                    }
                });

        // The version name is shown with a lowercase v in front of it.
        TextViewUtils.setText(version_tv, "v" + SystemUtils.getVersionName());
        // If measuring the cache throws, the error is only printed and cache_tv keeps its layout
        // text.
        try {
            TextViewUtils.setText(cache_tv, CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxView.clicks(suggest_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(SuggestActivity.class, false);
            }
        });
        RxView.clicks(exit_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                exitPopup.showPopupWindow();
            }
        });
        RxView.clicks(change_pass_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(ChangePassActivity.class, false);
            }
        });
        RxView.clicks(ll_private_policy).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Intent intent = new Intent(SettingActivity.this, RegistAgreementActivity.class);
                intent.putExtra("EXTRATYPE", 1);
                startActivity(intent);
            }
        });
        RxView.clicks(clean_cache_lin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The dialog asks before clearing; cancelable(false) stops outside taps and back
                // from dismissing it, so only its two buttons close it.
                new MaterialDialog.Builder(SettingActivity.this)
                        .titleColor(getResources().getColor(R.color.blue))
                        .title("提示")
                        .content("你确定清空缓存吗")
                        .positiveColor(getResources().getColor(R.color.blue))
                        .negativeColor(getResources().getColor(R.color.blue))
                        .cancelable(false)
                        .positiveText("清空")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // After clearing, the label is set to the fixed text 0K instead of
                                // measuring the cache again.
                                CacheUtils.clearCache(SettingActivity.this);
                                TextViewUtils.setText(cache_tv, "0K");
                            }
                        })
                        .negativeText("取消")
                        .show();
            }
        });
    }
}
