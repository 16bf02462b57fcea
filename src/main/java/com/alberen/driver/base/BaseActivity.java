/*
 * Common base for the app's screens, typed by their presenter. onCreate locks portrait mode,
 * inflates the subclass layout, binds views, opens MMKV and creates the presenter, then calls
 * initView and initData; onDestroy unbinds the views and detaches the presenter. While the screen
 * is resumed, it listens for in-app "action.receiver" broadcasts and shows their text in a confirm
 * popup. It also handles loading popups, status bar styling, and server error results that force a
 * new login.
 */
package com.alberen.driver.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.alberen.driver.R;
import com.alberen.driver.app.InitApp;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.popup.ConfirmPopup;
import com.alberen.driver.popup.ToastPopup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.util.ActivityStack;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    private Unbinder unbinder;
    public Context baseContext;
    public ToastPopup toastPopup;
    public P presenter;
    /**
     * Default MMKV instance, set in onCreate. The LOGINTOKEN and LOGINSTATE keys are read and
     * written here.
     */
    public MMKV myMMKVa;
    /**
     * Registered in onResume and unregistered in onPause, so broadcast messages appear only while
     * this screen is in the foreground.
     */
    private NoticeReceiver noticeReceiver;
    private ConfirmPopup confirmPopup;
    /**
     * 初始化状态栏
     */
    private void initStateBar() {
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 用于自动解绑订阅，防止内存泄漏
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Returns the stored token, or "-1" when none is stored. "-1" is also what onErrorCode writes
     * when a token is rejected, so both cases return the same value.
     */
    public String getLoginToken(){
        String token = myMMKVa.decodeString("LOGINTOKEN","-1");
        return token;
    }

    /**
     * Each call resets the configuration to defaults (font scale 1, for example) before returning.
     * This means system font-size settings do not resize text in these screens.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    @Override
    public void hideLoading() {
        // toastPopup is created in onCreate, so this must not run before that.
        toastPopup.dismiss();
    }

    @SuppressLint("AutoDispose")
    public void initBackAction() {
        try {
            // throttleFirst passes only the first tap in each one-second window, so rapid repeated
            // taps call finish once.
            RxView.clicks(findViewById(R.id.backBox)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    finish();
                }
            });
        }catch (Exception e){
            // Reached when wiring fails, for example when the layout has no backBox. The screen
            // then simply has no back action.
            Logger.debug("初始化返回按钮失败");
        }
    }


    /**
     * 初始化Listener
     */
    public void initListener() {

    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 返回布局配置文件
     *
     * @return Layout_Id
     */
    public abstract int getLayoutId();


    /**
     * 创建presenter之类
     */
    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        baseContext=this;
        toastPopup = new ToastPopup(this);

        // Must follow setContentView so ButterKnife can find the inflated views.
        unbinder = ButterKnife.bind(this);
        myMMKVa = MMKV.defaultMMKV();
        // Runs after the views and storage are ready, and before initView and initData, so both
        // subclass hooks can use presenter.
        presenter = createPresenter();
        // Unlike getLoginToken, this read has no "-1" fallback.
        InitApp.loginToken=myMMKVa.decodeString("LOGINTOKEN");
        initStateBar();
        initView();
        initData();
        // Created after initData but before onResume registers the receiver that uses it.
        confirmPopup=new ConfirmPopup(this);
    }

    @Override
    public void onDestroy() {
        // Views are unbound before super.onDestroy. The presenter is detached afterwards, but only
        // if createPresenter returned one.
        unbinder.unbind();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Dispatches on the exact result text. The two token messages clear the stored token and login
     * flag, then restart at LoginCodeActivity. "连接错误" only shows a toast. "游客模式" opens the login
     * screen without clearing anything. Any other text is ignored.
     */
    @Override
    public void onErrorCode(BaseBean result) {
        if (!TextUtils.isEmpty(result.result.toString()) && result.result.equals("Token 已过期")) {
            myMMKVa.encode("LOGINTOKEN", "-1");
            myMMKVa.encode("LOGINSTATE",false);
            // The top-activity check stops a second login screen from opening when the login
            // screen itself receives this error.
            if(ActivityStack.getTopActivity()!=null){
                if(!ActivityStack.getTopActivity().getClass().equals(LoginCodeActivity.class)) {
                    Intent intent = new Intent(this, LoginCodeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Every tracked activity is finished after the login screen has been started.
                    ActivityStack.finishAll();
                }
            }

        }else if(!TextUtils.isEmpty(result.result.toString()) && result.result.equals("token不存在")){
            myMMKVa.encode("LOGINTOKEN", "-1");
            myMMKVa.encode("LOGINSTATE",false);
            if(ActivityStack.getTopActivity()!=null) {
                if (!ActivityStack.getTopActivity().getClass().equals(LoginCodeActivity.class)) {
                    Intent intent = new Intent(this, LoginCodeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ActivityStack.finishAll();
                }
            }
        }else if(!TextUtils.isEmpty(result.result.toString()) && result.result.equals("连接错误")){
            ToastUtils.show("网络异常");
        }else if(!TextUtils.isEmpty(result.result.toString()) && result.result.equals("游客模式")){
            // Visitor mode keeps the stored state and the current activity stack; it only opens
            // the login screen.
            Intent intent = new Intent(this, LoginCodeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        if(noticeReceiver!=null) unregisterReceiver(noticeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a subclass override is called again each time the screen
        // returns to the foreground.
        initListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.receiver");
        noticeReceiver = new NoticeReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. A new receiver is
        // created on each resume.
        ContextCompat.registerReceiver(this, noticeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Resets the bar settings and uses dark status-bar icons.
     */
    public void setBlackTitle(){
        ImmersionBar.with(this)
                .reset()
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Sets the nameBox title and gives the status bar a sky-blue colour with fitsSystemWindows. On
     * a layout without nameBox, the failure is only logged.
     */
    public void setSelfTitle(String name){
        try {
            TextView nameBox=findViewById(R.id.nameBox);
            nameBox.setText(name);
            ImmersionBar.with(this)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.sky_blue)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }catch (Exception e){
            Logger.debug("初始化标题失败");
        }
    }

    /**
     * Same as setBlackTitle, but with light status-bar icons.
     */
    public void setWhiteTitle(){
        ImmersionBar.with(this)
                .reset()
                .autoDarkModeEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading(String msg) {
        toastPopup.showLoading(msg);
    }

    /**
     * Shows a dialog that cannot be cancelled by tapping outside it. "设置" opens this app's system
     * settings page through startAppSettings, and "取消" just closes the dialog.
     */
    public void showMissingPermissionDialog() {
        new MaterialDialog.Builder(this)
                .titleColor(getResources().getColor(R.color.blue))
                .title("提示")
                .content("权限设置不完全可能影响应用功能，请您去设置")
                .positiveColor(getResources().getColor(R.color.blue))
                .negativeColor(getResources().getColor(R.color.blue))
                .cancelable(false)
                .positiveText( "设置")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startAppSettings();
                    }
                }).negativeText("取消")
                .show();
    }

    /**
     * 页面跳转
     *
     * @param clz  目标类
     * @param kill 跳转后当前界面是否finish
     */
    public void startActivity(Class<?> clz, boolean kill) {
        startActivity(new Intent(this, clz));
        if (kill) {
            finish();
        }
    }

    /**
     * 跳转至应用设置
     * */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * An inner class so it can reach confirmPopup. Its private constructor means only this
     * activity can create it.
     */
    public class NoticeReceiver extends BroadcastReceiver {
        private NoticeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String rev = intent.getStringExtra("EXTRADATA");
            // A missing or empty EXTRADATA extra is ignored.
            if (!TextUtils.isEmpty(rev)) {
                confirmPopup.showMessage(rev);
            }
        }
    }
}
