/*
 * Binds the four views of ForgetPassActivity by resource ID from a source view; each lookup fails
 * if the view is missing or has the wrong type. unbind clears those fields and the target
 * reference, and a second call to unbind throws an IllegalStateException.
 */
package com.alberen.driver.module.forget_pass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  public ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.verify_code_et = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verify_code_et'", EditText.class);
    target.verify_code_tv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'verify_code_tv'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Nulling target first makes any later unbind call reach this throw, so the bindings are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_et = null;
    target.verify_code_et = null;
    target.verify_code_tv = null;
    target.next_btn = null;
  }
}
