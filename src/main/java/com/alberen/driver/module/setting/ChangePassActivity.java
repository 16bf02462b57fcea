/*
 * Screen for changing the logged-in user's password, with three password fields, an eye icon
 * beside each that toggles masking, and a confirm button. initView wires throttled click streams
 * on the button and the icons. The confirm path runs submitChangePassword, which validates input
 * locally and only then hands the user ID from myMMKVa and both passwords to the PasswordPresenter
 * built in createPresenter. The PasswordView callbacks end the flow: onPasswordError shows the
 * given message, and onPasswordChanged shows success, passes "SettingActivity" to
 * ActivityStack.finishMatching and finishes this screen.
 */
package com.alberen.driver.module.setting;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;

import app.password2.PasswordPresenter;
import app.password2.PasswordView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChangePassActivity extends BaseActivity<PasswordPresenter> implements PasswordView {

    /**
     * Assigned by ChangePassActivity_ViewBinding and set back to null by its unbind, so these
     * views are usable only while bound.
     */
    @BindView(R.id.old_pass_et)
    public EditText old_pass_et;
    @BindView(R.id.new_pass_et)
    public EditText new_pass_et;
    @BindView(R.id.again_pass_et)
    public EditText again_pass_et;
    @BindView(R.id.sure_tv)
    public TextView sure_tv;
    @BindView(R.id.pass_state_iv)
    public ImageView pass_state_iv;
    @BindView(R.id.new_pass_state_iv)
    public ImageView new_pass_state_iv;
    @BindView(R.id.again_pass_state_iv)
    public ImageView again_pass_state_iv;

    // Whether each password field currently shows its text in plain form
    public boolean oldPassVisible;
    public boolean newPassVisible;
    public boolean againPassVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        setSelfTitle("修改密码");
        initBackAction();

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap submits once; taps at 0 ms, 300 ms and 1100 ms give submissions at 0 and 1100 ms.
        RxView.clicks(sure_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitChangePassword();
            }
        });

        RxView.clicks(pass_state_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag starts false, so the first tap unmasks the field; both branches switch
                // the icon and the transformation together so the icon matches what the field
                // shows.
                if (oldPassVisible) {
                    oldPassVisible = false;
                    pass_state_iv.setImageResource(R.mipmap.icon_password_hidden);
                    // PasswordTransformationMethod masks each character, while
                    // HideReturnsTransformationMethod in the other branch shows the text plainly.
                    old_pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    oldPassVisible = true;
                    pass_state_iv.setImageResource(R.mipmap.icon_password_visible);
                    old_pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Same toggle as for the old password, driven by this field's own flag and icon.
        RxView.clicks(new_pass_state_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (newPassVisible) {
                    newPassVisible = false;
                    new_pass_state_iv.setImageResource(R.mipmap.icon_password_hidden);
                    new_pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPassVisible = true;
                    new_pass_state_iv.setImageResource(R.mipmap.icon_password_visible);
                    new_pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Same toggle again, for the confirmation field.
        RxView.clicks(again_pass_state_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (againPassVisible) {
                    againPassVisible = false;
                    again_pass_state_iv.setImageResource(R.mipmap.icon_password_hidden);
                    again_pass_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    againPassVisible = true;
                    again_pass_state_iv.setImageResource(R.mipmap.icon_password_visible);
                    again_pass_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Values are trimmed first, so input of only spaces counts as empty and edge spaces never
     * reach the presenter; checks run in order, and the first failure shows a toast, moves focus
     * to that field and returns without calling the presenter.
     */
    public final void submitChangePassword() {
        String oldPass = old_pass_et.getText().toString().trim();
        String newPass = new_pass_et.getText().toString().trim();
        String againPass = again_pass_et.getText().toString().trim();
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showToast("旧密码不能为空");
            old_pass_et.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showToast("密码不能为空");
            new_pass_et.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(againPass)) {
            ToastUtils.showToast("确认密码不能为空");
            again_pass_et.requestFocus();
            return;
        }
        // The length rule is a minimum of 8 trimmed characters: "abcd1234" (8) passes, "abcd123"
        // (7) is rejected.
        if (newPass.length() < 8) {
            ToastUtils.showToast("密码长度应在8-32位之间");
            new_pass_et.requestFocus();
            return;
        }

        if (againPass.length() < 8) {
            ToastUtils.showToast("确认密码长度应在8-32位之间");
            again_pass_et.requestFocus();
            return;
        }
        // A mismatch puts focus on the new-password field, not the confirmation field; "abcd1234"
        // against "abcd1235" stops here.
        if (!newPass.equals(againPass)) {
            ToastUtils.showToast("新密码与确认密码不一致");
            new_pass_et.requestFocus();
            return;
        }
        // Reached only when every check passes; the user ID is read from myMMKVa under key USERID
        // at the moment of submitting.
        presenter.changePassword(myMMKVa.decodeString("USERID"), oldPass, newPass);
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public void onPasswordError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Shows a success toast and calls finishMatching before finish, so the settings screen this
     * was opened from is handed to ActivityStack to close as well.
     */
    @Override
    public void onPasswordChanged() {
        ToastUtils.showToast("修改成功");
        ActivityStack.finishMatching("SettingActivity");
        finish();
    }
}
