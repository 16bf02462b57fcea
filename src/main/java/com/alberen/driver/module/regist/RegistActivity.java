/*
 * Runs the driver sign-up screen: the user enters a phone number, requests an SMS code, types the
 * code and a password, then registers and is logged in. RxBinding streams on the three inputs
 * enable the code and register buttons, and throttled click streams drive the presenter. The flow
 * goes getVerifyCode, then onVerifyCodeReceived stores captchaToken and starts the countdown, then
 * checkVerifyCode, then onCodeChecked calls login, and onLoginSuccess saves the session. The
 * fields phoneNumber, captchaToken and countingDown carry state between these callbacks, so the
 * code must be requested before registering.
 */
package com.alberen.driver.module.regist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alberen.driver.R;
import com.alberen.driver.app.InitApp;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseBean;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.bean.remote.LoginModel;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.main.MainActivity;

import app.login2.LoginRegisterPresenter;
import app.login2.LoginRegisterView;
import app.util.ActivityStack;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class RegistActivity extends BaseActivity<LoginRegisterPresenter> implements LoginRegisterView {

    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.verify_code_et)
    public EditText verify_code_et;
    @BindView(R.id.verify_code_tv)
    public TextView verify_code_tv;
    @BindView(R.id.pass_et)
    public EditText pass_et;
    @BindView(R.id.regist_btn)
    public Button regist_btn;
    @BindView(R.id.login_tv)
    public TextView login_tv;
    @BindView(R.id.regist_agreement_tv)
    public TextView regist_agreement_tv;

    @BindView(R.id.secret_tv)
    public TextView secret_tv;
    //验证码倒计时秒数
    public int countdownSeconds=60;
    public CountDownTimer countDownTimer;
    //倒计时是否进行中
    private boolean countingDown;
    //获取验证码返回的token
    public String captchaToken;
    //获取验证码的手机号
    public String phoneNumber;

    @BindView(R.id.have_read_cb)
    public CheckBox have_read_cb;

    @BindView(R.id.pass_state_iv)
    public ImageView pass_state_iv;
    public boolean passwordVisible;//密码显示状态(false:密码不可见;true:密码可见)
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initData() {
        if(countDownTimer==null){
            // Built only once. Total time is countdownSeconds*1000 = 60000 ms with 1000 ms ticks,
            // so changing countdownSeconds after initData has no effect on this timer.
            countDownTimer=new CountDownTimer(countdownSeconds*1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, so 59500 ms shows as 59.
                    verify_code_tv.setText("重新发送("+millisUntilFinished/1000+")");
                }

                @Override
                public void onFinish() {
                    // Clearing the flag lets later phone edits enable the code button again, and
                    // the button is also enabled here directly.
                    countingDown=false;
                    verify_code_tv.setEnabled(true);
                    verify_code_tv.setText("获取验证码");
                }
            };
        }
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("");
        initBackAction();
        // Both buttons start disabled. textChanges emits the current text as soon as it is
        // subscribed, so the streams below reset them right away.
        regist_btn.setEnabled(false);
        verify_code_tv.setEnabled(false);

        Observable<CharSequence> phoneChanges = RxTextView.textChanges(phone_et);
        Observable<CharSequence> verifyCodeChanges = RxTextView.textChanges(verify_code_et);
        Observable<CharSequence> passwordChanges = RxTextView.textChanges(pass_et);
        // combineLatest re-evaluates whenever any field changes, using the latest text of all
        // three. For example, 11 phone characters, code "1234" and an 8-character password give
        // true, but a 7-character password gives false.
        Observable.combineLatest(phoneChanges, verifyCodeChanges, passwordChanges,
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence verifyCode,
                                     CharSequence password) throws Exception {
                        return phone.length() == 11 &&
                                verifyCode.length() >= 4 && password.length() >= 8;
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                Logger.error("-----"+value);
                if (value) {
                    regist_btn.setEnabled(true);
                } else {
                    regist_btn.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        phoneChanges.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

                // phoneNumber is only overwritten by an 11-character value starting with "1".
                // After an invalid edit, the last valid number stays stored while the button is
                // disabled. While a countdown runs, countingDown keeps the button off even for a
                // valid number.
                if (charSequence.length() == 11&&charSequence.toString().startsWith("1")) {
                    phoneNumber = charSequence.toString();
                    verify_code_tv.setEnabled(!countingDown);
                } else {
                    verify_code_tv.setEnabled(false);
                }
            }
        });

        // throttleFirst drops any click within 1 s of an accepted one. The checks run in order,
        // and the first one that fails shows a message and stops. Only after all pass is the code
        // checked, using the token from the last code request.
        RxView.clicks(regist_btn).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String phone = phone_et.getText().toString().trim();
                        String verifyCode = verify_code_et.getText().toString().trim();
                        String password = pass_et.getText().toString().trim();
                        if (!phone.startsWith("1")) {
                            toastPopup.show("请输入手机号码");
                            phone_et.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(verifyCode)) {
                            toastPopup.show("请输入验证码");
                            verify_code_et.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(password)) {
                            toastPopup.show("请输入密码");
                            pass_et.requestFocus();
                            return;
                        }
                        if(!have_read_cb.isChecked()){
                            toastPopup.show("请勾选用户协议");
                            return;
                        }

                        presenter.checkVerifyCode(captchaToken, verifyCode);
                    }
                });

        RxView.clicks(regist_agreement_tv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(RegistActivity.this, RegistAgreementActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(secret_tv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(RegistActivity.this, RegistAgreementActivity.class);
                        // The extra set to 1 is the only difference from the agreement link above,
                        // so the same screen can tell the two links apart.
                        intent.putExtra("EXTRATYPE", 1);
                        startActivity(intent);
                    }
                });

        RxView.clicks(login_tv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(verify_code_tv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Sends the stored phoneNumber, not the raw field text, so the number is
                        // always the last valid 11-character value.
                        presenter.getVerifyCode(phoneNumber);
                    }
                });

        RxView.clicks(pass_state_iv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Toggles the flag, the icon and the transformation together.
                        // HideReturnsTransformationMethod shows the password as plain text, and
                        // PasswordTransformationMethod masks it.
                        if(passwordVisible){
                            passwordVisible=false;
                            pass_state_iv.setImageResource(R.mipmap.icon_password_hidden);
                            pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }else{
                            passwordVisible=true;
                            pass_state_iv.setImageResource(R.mipmap.icon_password_visible);
                            pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                });

    }

    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to views after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCodeChecked(CodeCheckModel response) {
        // Login uses the access token returned by this check, not captchaToken. It rereads the
        // code and password from the fields, trimmed as in the click handler.
        if (response.isCheckRes()) {
            presenter.login(phoneNumber,response.getCaptcha_access_token()
            ,verify_code_et.getText().toString().trim(),
                    pass_et.getText().toString().trim());
        } else {
            ToastUtils.show("验证码校验失败");
        }
    }

    @Override
    public void onVerifyCodeReceived(GetVerifyCodeModel response) {
        ToastUtils.show("验证码发送成功");
        verify_code_et.requestFocus();
        // The button is disabled and countingDown is set before the timer starts, so phone edits
        // during the countdown cannot re-enable it.
        verify_code_tv.setEnabled(false);
        countingDown=true;
        // Relies on initData having created the timer before any code is received.
        countDownTimer.start();
        // Kept for the next checkVerifyCode call. A new code request replaces it.
        captchaToken=response.getCaptcha_token();
    }

    @Override
    public void onGetVerifyCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onLoginSuccess(BaseBean<LoginModel> data) {
        // The session is stored under fixed keys in myMMKVa, and InitApp.loginToken keeps an
        // in-memory copy of the token for this process.
        myMMKVa.encode("LOGINSTATE", true);
        myMMKVa.encode("PHONENUM", phoneNumber);
        myMMKVa.encode("LOGINTOKEN", data.result.getToken());
        myMMKVa.encode("USERID", data.result.getUserInfo().getAccountId());
        myMMKVa.encode("USERNAME", data.result.getUserInfo().getName());
        myMMKVa.encode("JOINMOTORCADESTATE", data.result.getUserInfo().getIsFind());
        InitApp.loginToken=data.result.getToken();
        // Opens the main screen first and then calls ActivityStack.finishAll().
        startActivity(MainActivity.class, true);
        ActivityStack.finishAll();
    }

    @Override
    public void onLoginError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCodeCheckError(String msg) {
        ToastUtils.show(msg);
    }
}
