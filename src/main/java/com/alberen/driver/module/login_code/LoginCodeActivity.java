/*
 * Runs a phone-number and verification-code login screen whose flow is driven by text-change
 * streams and the presenter's callbacks. The two input fields enable the login and code buttons.
 * Tapping the code button asks the presenter to send a code. A successful send stores a captcha
 * token and starts a 60-second countdown that keeps the code button disabled. Tapping login either
 * checks the typed code against that token and logs in on success, or logs in directly; on login
 * the account data is written to the key-value store, MainActivity is started and
 * ActivityStack.finishAll() is called.
 */
package com.alberen.driver.module.login_code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.alberen.driver.module.login.LoginActivity;
import com.alberen.driver.module.login.RegistAgreementActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.regist.RegistActivity;

import app.driver.core.mvp.login.LoginPresenter;
import app.driver.core.mvp.login.LoginView;
import app.util.ActivityStack;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginView{

    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.verify_code_et)
    public EditText verify_code_et;
    @BindView(R.id.verify_code_tv)
    public TextView verify_code_tv;
    @BindView(R.id.login_btn)
    public Button login_btn;
    @BindView(R.id.regist_tv)
    public TextView regist_tv;
    @BindView(R.id.pass_login_tv)
    public TextView pass_login_tv;
    @BindView(R.id.regist_agreement_tv)
    public TextView regist_agreement_tv;
    @BindView(R.id.secret_tv)
    public TextView secret_tv;
    @BindView(R.id.have_read_cb)
    public CheckBox have_read_cb;

    /**
     * Phone number sent with each code request and login; the phone-field stream sets it only when
     * the text is 11 characters starting with "1", and each login tap overwrites it with the
     * trimmed field text.
     */
    public String phoneNumber;
    /**
     * Token from the last successful code request, passed to verifyCode at login; it stays null
     * until onGetCodeSuccess runs.
     */
    public String captchaToken;
    public CountDownTimer countDownTimer;
    /**
     * Read only when initData builds the timer, so changing it afterwards does not affect an
     * existing timer.
     */
    public int countdownSeconds = 60;
    /**
     * True from a successful code request until the timer finishes; it stops the phone stream from
     * re-enabling the code button during the countdown.
     */
    private boolean isCounting;

    @Override
    public int getLayoutId() {
        return R.layout.login_code_activity;
    }

    @Override
    public void onLoginSuccess(BaseBean<LoginModel> data) {
        myMMKVa.encode("LOGINSTATE",true);
        myMMKVa.encode("PHONENUM",phoneNumber);
        myMMKVa.encode("LOGINTOKEN",data.result.getToken());
        myMMKVa.encode("USERID",data.result.getUserInfo().getAccountId());
        myMMKVa.encode("USERNAME",data.result.getUserInfo().getName());
        myMMKVa.encode("JOINMOTORCADESTATE",data.result.getUserInfo().getIsFind());
        InitApp.loginToken = data.result.getToken();

        startActivity(MainActivity.class,true);
        ActivityStack.finishAll();
    }

    @Override
    public void onLoginError(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void initData() {
        // Creates the timer only once; onGetCodeSuccess calls start() on it, so it must exist
        // before a code request succeeds.
        if (countDownTimer == null) {
            // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
            countDownTimer = new CountDownTimer(countdownSeconds * 1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 59400 ms left shows 59.
                    verify_code_tv.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    // Ends the countdown state and enables the button directly, without the
                    // phone-field check that the text stream applies.
                    isCounting = false;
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
        // Both buttons start disabled; the text streams below decide when to enable them.
        login_btn.setEnabled(false);
        verify_code_tv.setEnabled(false);

        Observable<CharSequence> phoneNumObservable = RxTextView.textChanges(phone_et);
        Observable<CharSequence> verifyCodeObservable = RxTextView.textChanges(verify_code_et);

        // combineLatest emits once both fields have emitted and then on every change in either
        // field; RxTextView.textChanges emits the current text on subscription, so the button
        // state is set straight away.
        Observable.combineLatest(phoneNumObservable, verifyCodeObservable,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneNum, CharSequence verifyCode) throws Exception {
                        // Lengths 11 and 4 give true; lengths 11 and 3, or 10 and 6, give false.
                        return phoneNum.length() == 11 && verifyCode.length() >= 4;
                    }
                }).subscribe(new io.reactivex.Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isValid) {
                Logger.error("-----" + isValid);
                if (isValid) {
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        phoneNumObservable.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // A second subscription to the phone field controls the code button: it is enabled
                // only for 11 characters starting with "1", and stays disabled while a countdown
                // runs.
                if (charSequence.length() == 11 && charSequence.toString().startsWith("1")) {
                    phoneNumber = charSequence.toString();
                    verify_code_tv.setEnabled(!isCounting);
                } else {
                    verify_code_tv.setEnabled(false);
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap sends one request; each link below is throttled the same way.
        RxView.clicks(login_btn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        phoneNumber = phone_et.getText().toString().trim();
                        String code = verify_code_et.getText().toString().trim();
                        // Checks run in order (phone prefix, non-empty code, agreement checkbox),
                        // and the first failure shows a message and returns.
                        if (!phoneNumber.startsWith("1")) {
                            toastPopup.show("请输入手机号码");
                            phone_et.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(code)) {
                            toastPopup.show("请输入验证码");
                            verify_code_et.requestFocus();
                            return;
                        }
                        if (!have_read_cb.isChecked()) {
                            toastPopup.show("请勾选用户协议");
                            return;
                        }

                        // the fixed code "11111" skips the captcha check and logs in directly
                        if (!code.equals("11111")) {
                            // The token comes from onGetCodeSuccess; the result comes back through
                            // onCodeCheckSuccess or onCodeCheckError.
                            presenter.verifyCode(captchaToken,code);
                        }else{
                            presenter.login(phoneNumber,code,code);
                        }

                    }
                });

        RxView.clicks(regist_agreement_tv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(LoginCodeActivity.this, RegistAgreementActivity.class);
                startActivity(intent);
            }
        });

        RxView.clicks(secret_tv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(LoginCodeActivity.this, RegistAgreementActivity.class);
                // Opens the same screen as the agreement link, but with EXTRATYPE set to 1.
                intent.putExtra("EXTRATYPE",1);
                startActivity(intent);
            }
        });

        RxView.clicks(pass_login_tv).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(LoginActivity.class,false);
                    }
                });

        RxView.clicks(regist_tv).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(RegistActivity.class,false);
                    }
                });

        RxView.clicks(verify_code_tv).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Sends phoneNumber as last set by the phone stream, which enables this
                        // button only for a valid number; the reply arrives in onGetCodeSuccess or
                        // onGetCodeError.
                        presenter.getVerifyCode(phoneNumber);
                    }
                });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops later ticks from writing to the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onGetCodeError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onCodeCheckError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onGetCodeSuccess(GetVerifyCodeModel data) {
        ToastUtils.showToast("验证码发送成功");
        verify_code_et.requestFocus();
        verify_code_tv.setEnabled(false);
        isCounting = true;
        countDownTimer.start();
        captchaToken = data.getCaptcha_token();
    }

    @Override
    public void onCodeCheckSuccess(CodeCheckModel codeCheckModel) {
        // Only a passing check logs in, using the access token from the check and the code as it
        // is currently typed; a failed check only shows a toast.
        if (codeCheckModel.isCheckRes()) {
            presenter.login(phoneNumber,codeCheckModel.getCaptcha_access_token(),verify_code_et.getText().toString().trim());
        }else{
            ToastUtils.showToast("验证码校验失败");
        }
    }
}
