/*
 * Connects RegistActivity's view fields to the views of its layout. The constructor looks up each
 * id in the given root view and assigns the typed view to the matching public field. unbind
 * reverses this by setting all those fields to null. findRequiredViewAsType fails with an
 * exception if an id is missing or has the wrong type, so the layout must contain all ten views.
 */
package com.alberen.driver.module.regist;

import com.alberen.driver.R;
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

public class RegistActivity_ViewBinding implements Unbinder {
  public RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.verify_code_et = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verify_code_et'", EditText.class);
    target.verify_code_tv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'verify_code_tv'", TextView.class);
    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    target.regist_btn = Utils.findRequiredViewAsType(source, R.id.regist_btn, "field 'regist_btn'", Button.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
    target.regist_agreement_tv = Utils.findRequiredViewAsType(source, R.id.regist_agreement_tv, "field 'regist_agreement_tv'", TextView.class);
    target.secret_tv = Utils.findRequiredViewAsType(source, R.id.secret_tv, "field 'secret_tv'", TextView.class);
    target.have_read_cb = Utils.findRequiredViewAsType(source, R.id.have_read_cb, "field 'have_read_cb'", CheckBox.class);
    target.pass_state_iv = Utils.findRequiredViewAsType(source, R.id.pass_state_iv, "field 'pass_state_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, even though the local copy is
    // still needed below.
    this.target = null;

    // Nulling each field lets the views be released. Any later access to them from the activity
    // will hit null.
    target.phone_et = null;
    target.verify_code_et = null;
    target.verify_code_tv = null;
    target.pass_et = null;
    target.regist_btn = null;
    target.login_tv = null;
    target.regist_agreement_tv = null;
    target.secret_tv = null;
    target.have_read_cb = null;
    target.pass_state_iv = null;
  }
}
