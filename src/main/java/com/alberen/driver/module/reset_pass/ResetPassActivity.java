/*
 * Lets the user set a new password, using the phone number, access token and verification code
 * passed in the launching Intent. Typing enables the confirm button once the text reaches eight
 * characters, and a click sends the four values to the presenter's resetPassword. On reset success
 * the activity logs straight in with the same phone number and trimmed password. On login success
 * it stores the session values, sets the shared login token and opens the main screen before
 * calling ActivityStack.finishAll. Errors from either call are shown as toasts.
 */
package com.alberen.driver.module.reset_pass;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alberen.driver.R;
import com.alberen.driver.app.InitApp;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseBean;
import com.alberen.driver.bean.remote.LoginModel;
import com.alberen.driver.module.main.MainActivity;

import app.password.PasswordResetView;
import app.password.PasswordResetPresenter;
import app.util.ActivityStack;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ResetPassActivity extends BaseActivity<PasswordResetPresenter> implements PasswordResetView{
    @BindView(R.id.pass_et)
    public EditText pass_et;
    @BindView(R.id.sure_btn)
    public Button sure_btn;
    @BindView(R.id.pass_state_iv)
    public ImageView pass_state_iv;
    /**
     * Tracks whether pass_et shows plain text; it starts false, so the first eye tap reveals the
     * text.
     */
    public boolean passwordVisible = false;
    public String phoneNum;
    public String accessToken;
    public String verifyCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pass;
    }



    @Override
    public void initData() {
        // A missing extra leaves its field null, and that null is passed unchanged to
        // resetPassword.
        phoneNum = getIntent().getStringExtra("PHONENUM");
        accessToken = getIntent().getStringExtra("ACCESSTOKEN");
        verifyCode = getIntent().getStringExtra("VERIFYCODE");
    }

    @Override
    public void initView() {
        setSelfTitle("重置密码");
        initBackAction();
        // Stays disabled until the text-change subscription below sees at least eight characters:
        // "abcdefg" (7) keeps it off, "abcdefgh" (8) turns it on. The check counts spaces, while
        // the value sent on click is trimmed.
        sure_btn.setEnabled(false);
        RxTextView.textChanges(pass_et).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() >=8){
                    sure_btn.setEnabled(true);
                }else {
                    sure_btn.setEnabled(false);
                }
            }
        });
        // throttleFirst drops further clicks within one second of an accepted one, which limits
        // duplicate reset requests.
        RxView.clicks(sure_btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                presenter.resetPassword(phoneNum,accessToken,verifyCode,pass_et.getText().toString().trim());
            }
        });
        RxView.clicks(pass_state_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (passwordVisible) {
                    passwordVisible = false;
                    pass_state_iv.setImageResource(R.drawable.ic_open_eye);
                    pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    pass_state_iv.setImageResource(R.drawable.ic_close_eye);
                    pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    public void onResetPasswordSuccess() {
        // Logs in with the newly set password by reading the field again, so the field must still
        // hold the submitted text.
        presenter.userLogin(phoneNum,pass_et.getText().toString().trim());
    }



    @Override
    public void onUserLoginSuccess(BaseBean<LoginModel> loginModelBaseBean) {
        myMMKVa.encode("LOGINSTATE",true);
        myMMKVa.encode("PHONENUM",phoneNum);
        // The session values all come from result and its user info; a null result or user info
        // would throw here before navigation happens.
        myMMKVa.encode("LOGINTOKEN",loginModelBaseBean.result.getToken());
        myMMKVa.encode("USERID",loginModelBaseBean.result.getUserInfo().getAccountId());
        myMMKVa.encode("USERNAME",loginModelBaseBean.result.getUserInfo().getName());
        myMMKVa.encode("JOINMOTORCADESTATE",loginModelBaseBean.result.getUserInfo().getIsFind());
        InitApp.loginToken = loginModelBaseBean.result.getToken();
        startActivity(MainActivity.class,true);
        ActivityStack.finishAll();
    }

    @Override
    public void onResetPasswordError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onUserLoginError(String error) {
        ToastUtils.show(error);
    }
}
