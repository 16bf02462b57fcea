/*
 * Login screen that keeps the login button enabled only while the phone field holds exactly 11
 * characters and the password at least 6. On a tap it checks the trimmed input and passes it to
 * LoginPresenter. Other taps open the agreement, privacy, code-login, registration and
 * forgot-password screens, and the eye icon switches password masking on and off. showLoginResult
 * saves the session values, puts the token on InitApp and moves to MainActivity, while
 * showLoginError shows the failure text. phoneNum carries the number from the click handler to
 * showLoginResult.
 */
package com.alberen.driver.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alberen.driver.R;
import com.alberen.driver.app.InitApp;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BaseBean;
import com.alberen.driver.bean.remote.LoginModel;
import com.alberen.driver.module.forget_pass.ForgetPassActivity;
import com.alberen.driver.module.login_code.LoginCodeActivity;
import com.alberen.driver.module.main.MainActivity;
import com.alberen.driver.module.regist.RegistActivity;

import app.login.LoginPresenter;
import app.login.LoginView;
import app.util.ActivityStack;
import app.util.Logger;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.pass_et)
    public EditText pass_et;
    @BindView(R.id.forget_pass_tv)
    public TextView forget_pass_tv;
    @BindView(R.id.login_btn)
    public Button login_btn;
    @BindView(R.id.regist_tv)
    public TextView regist_tv;
    @BindView(R.id.code_login_tv)
    public TextView code_login_tv;
    @BindView(R.id.regist_agreement_tv)
    public TextView regist_agreement_tv;
    @BindView(R.id.secret_tv)
    public TextView secret_tv;
    @BindView(R.id.have_read_cb)
    public CheckBox have_read_cb;
    @BindView(R.id.pass_state_iv)
    public ImageView pass_state_iv;

    /**
     * Trimmed phone number captured at the last login tap, not the field's live text;
     * showLoginResult stores this value.
     */
    public String phoneNum;

    /**
     * Whether the password is shown as plain text. It starts false, so the first eye tap switches
     * to plain text, and every tap after that flips it.
     */
    public boolean passwordVisible;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(LoginActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("");
        initBackAction();

        //监听输入框
        login_btn.setEnabled(false);
        // textChanges emits the field's current text as soon as it is subscribed to, then again on
        // every edit. combineLatest therefore produces a first result right away instead of
        // waiting for both fields to be edited.
        Observable<CharSequence> observableUsername = RxTextView.textChanges(phone_et);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(pass_et);
        RxCompoundButton.checkedChanges(have_read_cb);

        // Recomputes validity whenever either field changes, pairing the new text with the other
        // field's latest text.
        Observable.combineLatest(observableUsername, observablePassword, new BiFunction<CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean apply(CharSequence username, CharSequence password) throws Exception {
                // The length must be exactly 11, so 10 or 12 characters keep the button disabled.
                // The count uses the raw, untrimmed text.
                boolean isUser = username.length() == 11;
                // This also counts untrimmed characters. Six spaces enable the button, but the
                // click handler trims them to an empty string and shows the password prompt
                // instead of logging in.
                boolean isPass = password.length() >= 6;
                return isUser && isPass;
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isValid) {
                Logger.error("-----"+isValid);
                // Every emission sets the button state directly, so it always follows the latest
                // pair of field values, starting with the text present when the view is set up.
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


        //登陆
        RxView.clicks(login_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes the first tap and drops further taps for one second, so
                    // a quick double tap does not send two login requests.
                    @Override
                    public void accept(Object o) throws Exception {
                        //登陆请求
                        phoneNum = phone_et.getText().toString().trim();
                        String passWord = pass_et.getText().toString().trim();
                        // At click time the only phone-format check is a leading "1"; the length
                        // rule comes from the button state. "13800138000" passes, while
                        // "23800138000" shows the phone prompt and moves focus to the field.
                        if (!phoneNum.startsWith("1")) {
                            toastPopup.show("请输入手机号码");
                            phone_et.requestFocus();
                            return;
                        }
                        // The checks run in a fixed order: phone, then password, then the
                        // agreement checkbox. The first failure shows its message and returns, so
                        // each tap shows at most one prompt.
                        if (TextUtils.isEmpty(passWord)) {
                            toastPopup.show("请输入密码");
                            pass_et.requestFocus();
                            return;
                        }
                        // The agreement checkbox is read only here, so it never affects whether
                        // the button is enabled.
                        if (!have_read_cb.isChecked()) {
                            toastPopup.show("请勾选用户协议");
                            return;
                        }

                        // Sends the trimmed phone and password. This phoneNum is the same value
                        // showLoginResult later saves.
                        presenter.login(phoneNum, passWord);
                    }
                });

        //注册协议
        RxView.clicks(regist_agreement_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No extra is set here, so RegistAgreementActivity falls back to type 0,
                        // the registration agreement.
                        Intent intent = new Intent(LoginActivity.this, RegistAgreementActivity.class);
                        startActivity(intent);
                    }
                });
        //隐私协议
        RxView.clicks(secret_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(LoginActivity.this, RegistAgreementActivity.class);
                        // Type 1 makes RegistAgreementActivity show the privacy agreement title
                        // and page.
                        intent.putExtra("EXTRATYPE", 1);
                        startActivity(intent);
                    }
                });

        //跳转验证码登陆
        RxView.clicks(code_login_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(LoginCodeActivity.class, false);
                    }
                });

        //跳转注册
        RxView.clicks(regist_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(RegistActivity.class, false);
                    }
                });

        //忘记密码
        RxView.clicks(forget_pass_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(ForgetPassActivity.class, false);
                    }
                });

        //密码眼睛，密码是否可见，
        RxView.clicks(pass_state_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Switches between the masking transformation and
                        // HideReturnsTransformationMethod, which shows the characters as typed,
                        // and swaps the icon to match.
                        if (passwordVisible) {
                            passwordVisible = false;
                            pass_state_iv.setImageResource(R.drawable.login_psw_hide);
                            pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordVisible = true;
                            pass_state_iv.setImageResource(R.drawable.login_psw_show);
                            pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                });

    }

    /**
     * 登陆结果
     */
    @Override
    public void showLoginResult(BaseBean<LoginModel> data) {
        // Saves the session under fixed keys. The phone number comes from the last tap; the token,
        // account id, name and getIsFind value come from the response; IDENTITYID is always "1" on
        // this screen.
        myMMKVa.encode("LOGINSTATE", true);
        myMMKVa.encode("PHONENUM", phoneNum);
        // data.result and its getUserInfo() must be non-null, otherwise these calls throw
        // NullPointerException before any navigation happens.
        myMMKVa.encode("LOGINTOKEN", data.result.getToken());
        myMMKVa.encode("USERID", data.result.getUserInfo().getAccountId());
        myMMKVa.encode("USERNAME", data.result.getUserInfo().getName());
        myMMKVa.encode("JOINMOTORCADESTATE", data.result.getUserInfo().getIsFind());
        myMMKVa.encode("IDENTITYID", "1");
        // The token is also kept in memory on InitApp, alongside the stored copy.
        InitApp.loginToken = data.result.getToken();
        startActivity(MainActivity.class, true);
        ActivityStack.finishAll();
    }

    /**
     * 登陆失败提示
     */
    @Override
    public void showLoginError(String message) {
        // Shows the failure text unchanged. The input fields keep their contents, so the user can
        // retry.
        ToastUtils.show(message);
    }
}
