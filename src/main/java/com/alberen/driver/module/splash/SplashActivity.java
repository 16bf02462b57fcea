package com.alberen.driver.module.splash;

import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.module.guide.GuideActivity;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;

import app.settings.SettingsPresenter;
import app.settings.SettingsView;

/**
 * Launch screen that waits one second, then opens the guide on a first start, otherwise the main
 * screen or the login-code screen depending on the stored login flag.
 */
public class SplashActivity extends BaseActivity<SettingsPresenter>implements SettingsView {
    @BindView(R.id.splah_iv)
    public ImageView splah_iv;

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public void initData() {

    }

    public void openLoginCode(){
        startActivity(LoginCodeActivity.class,true);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        // After one second: the guide on a first start, else the main screen if logged in, else the
        // login screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the first start shows the guide once; leaving it writes SHOWGUIDEV6 false
                if (myMMKVa.decodeBool("SHOWGUIDEV6", true)) {
                    startActivity(GuideActivity.class, true);
                    return;
                }
                // The key must match the one the login flow writes. A missing key reads as false,
                // so without a stored login the login-code screen opens.
                boolean loggedIn = myMMKVa.decodeBool("LOGINSTATE", false);
                // Exactly one of the two screens is opened; nothing else runs after the delay.
                if (loggedIn){
                    openMain();
                }else {
                    openLoginCode();
                }
            }
        },1000);
    }

    public void openMain(){
        startActivity(MainActivity.class,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
