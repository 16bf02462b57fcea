/*
 * Binds the login-code screen's views to the activity's fields by id, and unbind() later clears
 * those fields. The constructor fills every field and unbind() sets the same fields back to null.
 */
package com.alberen.driver.module.login_code;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  public LoginCodeActivity target;

  /**
   * Each lookup is a required one, which in Butter Knife throws when the layout lacks the id; the
   * quoted field name is used in that error message.
   */
  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.verify_code_et = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verify_code_et'", EditText.class);
    target.verify_code_tv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'verify_code_tv'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.regist_tv = Utils.findRequiredViewAsType(source, R.id.regist_tv, "field 'regist_tv'", TextView.class);
    target.pass_login_tv = Utils.findRequiredViewAsType(source, R.id.pass_login_tv, "field 'pass_login_tv'", TextView.class);
    target.regist_agreement_tv = Utils.findRequiredViewAsType(source, R.id.regist_agreement_tv, "field 'regist_agreement_tv'", TextView.class);
    target.secret_tv = Utils.findRequiredViewAsType(source, R.id.secret_tv, "field 'secret_tv'", TextView.class);
    target.have_read_cb = Utils.findRequiredViewAsType(source, R.id.have_read_cb, "field 'have_read_cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind() call hit the null check and throw,
    // so the bindings can be released only once.
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the destroyed layout.
    target.phone_et = null;
    target.verify_code_et = null;
    target.verify_code_tv = null;
    target.login_btn = null;
    target.regist_tv = null;
    target.pass_login_tv = null;
    target.regist_agreement_tv = null;
    target.secret_tv = null;
    target.have_read_cb = null;
  }
}
