/*
 * Runs the forgot-password screen: it asks for a verification code for a phone number, checks the
 * code the user types, and on success opens ResetPassActivity. Typing in the phone field enables
 * or disables the code button, and both fields together decide whether the next button is enabled.
 * Clicking the code button calls the presenter's requestCode; the presenter answers through
 * showCodeSent or showRequestCodeError. showCodeSent stores the token and the phone number and
 * starts the countdown. Clicking next calls checkCode with that token, and the result comes back
 * through showCodeChecked or showCodeError.
 */
package com.alberen.driver.module.forget_pass;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;
import com.alberen.driver.module.reset_pass.ResetPassActivity;

import app.util.Logger;
import app.util.ToastUtils;
import app.verifycode.CodeVerifyPresenter;
import app.verifycode.CodeVerifyView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetPassActivity extends BaseActivity<CodeVerifyPresenter> implements CodeVerifyView {
    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.verify_code_et)
    public EditText verify_code_et;
    @BindView(R.id.verify_code_tv)
    public TextView verify_code_tv;
    @BindView(R.id.next_btn)
    public Button next_btn;
    public String phoneNum;
    /**
     * Stays null until showCodeSent stores the token from a successful send, and checkCode then
     * receives it along with the typed code.
     */
    public String captchaToken;
    // Number passed with the latest code request, and the number the current token was sent to.
    private String requestedPhoneNum;
    private String codePhoneNum;
    /**
     * Set true in showCodeSent and false in the timer's onFinish, so the phone listener keeps the
     * code button disabled while the countdown runs, even if the user retypes a valid number.
     */
    private boolean countingDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    public CountDownTimer countDownTimer;
    /**
     * Read only once, when initData builds the timer, so changing it later does not alter a timer
     * that already exists.
     */
    public int countdownSeconds = 60;

    @Override
    public void initData() {
        // The null check keeps a single timer if initData runs more than once, so start and cancel
        // always act on the same instance.
        if (countDownTimer == null) {
            // Sets 60 × 1000 = 60000 ms in total, with one tick every 1000 ms; onTick shows whole
            // seconds through integer division, so 42500 ms shows 42.
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    verify_code_tv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    // Clearing the flag lets the phone listener enable the code button again on
                    // the next edit.
                    countingDown = false;
                    verify_code_tv.setEnabled(true);
                    verify_code_tv.setText("获取验证码");
                }
            };
        }
    }

    @Override
    public void initView() {
        setSelfTitle("忘记密码");
        initBackAction();

        // Both controls start disabled, and the text-change subscriptions below set their real
        // state from what is in the fields.
        next_btn.setEnabled(false);
        verify_code_tv.setEnabled(false);

        Observable<CharSequence> phoneChangeObservable = RxTextView.textChanges(phone_et);
        Observable<CharSequence> verifyCodeChangeObservable = RxTextView.textChanges(verify_code_et);

        // The next button is enabled only for an 11-digit phone number and a code of at least 4 characters
        Observable.combineLatest(phoneChangeObservable, verifyCodeChangeObservable,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneNum, CharSequence verifyCode) throws Exception {
                        // Counts characters only, with no check of the first digit: 11 characters
                        // plus a 4-character code gives true, and a 3-character code gives false.
                        return phoneNum.length() == 11 && verifyCode.length() >= 4;
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isValid) {
                Logger.error("-----" + isValid);
                if (isValid)
                    next_btn.setEnabled(true);
                else
                    next_btn.setEnabled(false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The code button can be enabled only for 11 characters that start with "1" and only when
        // no countdown is running. phoneNum is updated only on such input, so for any other input
        // it keeps the last valid number.
        phoneChangeObservable.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() == 11 && charSequence.toString().startsWith("1")) {
                    phoneNum = charSequence.toString();
                    verify_code_tv.setEnabled(!countingDown);
                } else {
                    verify_code_tv.setEnabled(false);
                }
            }
        });
        // throttleFirst passes the first click in each one-second window and drops quick repeats,
        // so a double tap sends only one check.
        RxView.clicks(next_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Overwrites phoneNum with the trimmed field. ResetPassActivity gets the
                        // number the code was sent to, not this one.
                        phoneNum = phone_et.getText().toString().trim();
                        String verifyCode = verify_code_et.getText().toString().trim();
                        // The next button already needs 11 characters, so this mainly rejects a
                        // trimmed number that does not start with "1".
                        if (!phoneNum.startsWith("1")) {
                            toastPopup.show("请输入手机号码");
                            phone_et.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(verifyCode)) {
                            toastPopup.show("请输入验证码");
                            verify_code_et.requestFocus();
                            return;
                        }
                        // captchaToken comes from the last successful send, and the presenter
                        // reports back through showCodeChecked or showCodeError.
                        presenter.checkCode(captchaToken, verifyCode);
                    }
                });

        RxView.clicks(verify_code_tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Saving the number at request time lets showCodeSent tie the token to it,
                        // even if the field changes while the request is in flight.
                        requestedPhoneNum = phoneNum;
                        presenter.requestCode(phoneNum);
                    }
                });
    }

    @Override
    public CodeVerifyPresenter createPresenter() {
        return new CodeVerifyPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void showRequestCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showCodeSent(GetVerifyCodeModel model) {
        ToastUtils.show("验证码发送成功");
        verify_code_et.requestFocus();
        verify_code_tv.setEnabled(false);
        countingDown = true;
        // countDownTimer is created in initData, so initData must have run before any code is
        // sent.
        countDownTimer.start();
        captchaToken = model.getCaptcha_token();
        codePhoneNum = requestedPhoneNum;
    }

    @Override
    public void showCodeChecked(CodeCheckModel model) {
        // The code extra is read from the field when the result arrives, while the phone extra is
        // the number the token was sent to.
        if (model.isCheckRes()) {
            Intent intent = new Intent(this, ResetPassActivity.class);
            intent.putExtra("PHONENUM", codePhoneNum);
            intent.putExtra("ACCESSTOKEN", model.getCaptcha_access_token());
            intent.putExtra("VERIFYCODE", verify_code_et.getText().toString().trim());
            startActivity(intent);
        } else {
            ToastUtils.show("验证码校验失败");
        }
    }
}
