/*
 * Connects LoginActivity's view fields to the inflated layout and later clears them. The
 * constructor looks up each view by id and casts it, and unbind nulls the same fields. When a view
 * is added or removed, both lists must be changed together.
 */
package com.alberen.driver.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted field name goes into that error message.
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    target.forget_pass_tv = Utils.findRequiredViewAsType(source, R.id.forget_pass_tv, "field 'forget_pass_tv'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.regist_tv = Utils.findRequiredViewAsType(source, R.id.regist_tv, "field 'regist_tv'", TextView.class);
    target.code_login_tv = Utils.findRequiredViewAsType(source, R.id.code_login_tv, "field 'code_login_tv'", TextView.class);
    target.regist_agreement_tv = Utils.findRequiredViewAsType(source, R.id.regist_agreement_tv, "field 'regist_agreement_tv'", TextView.class);
    target.secret_tv = Utils.findRequiredViewAsType(source, R.id.secret_tv, "field 'secret_tv'", TextView.class);
    target.have_read_cb = Utils.findRequiredViewAsType(source, R.id.have_read_cb, "field 'have_read_cb'", CheckBox.class);
    target.pass_state_iv = Utils.findRequiredViewAsType(source, R.id.pass_state_iv, "field 'pass_state_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields means a second unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.phone_et = null;
    target.pass_et = null;
    target.forget_pass_tv = null;
    target.login_btn = null;
    target.regist_tv = null;
    target.code_login_tv = null;
    target.regist_agreement_tv = null;
    target.secret_tv = null;
    target.have_read_cb = null;
    target.pass_state_iv = null;
  }
}
