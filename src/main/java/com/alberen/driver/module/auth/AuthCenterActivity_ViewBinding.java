/*
 * Binds AuthCenterActivity's nine row views by id under the source view: the container, state
 * label and check icon for each of the identity, car and bank rows. unbind clears them again and
 * may be called only once.
 */
package com.alberen.driver.module.auth;

import com.alberen.driver.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AuthCenterActivity_ViewBinding implements Unbinder {
  public AuthCenterActivity target;

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw
   * IllegalStateException that names the field.
   */
  @UiThread
  public AuthCenterActivity_ViewBinding(AuthCenterActivity target, View source) {
    this.target = target;

    target.identity_lin = Utils.findRequiredViewAsType(source, R.id.identity_lin, "field 'identity_lin'", LinearLayout.class);
    target.car_lin = Utils.findRequiredViewAsType(source, R.id.car_lin, "field 'car_lin'", LinearLayout.class);
    target.bank_lin = Utils.findRequiredViewAsType(source, R.id.bank_lin, "field 'bank_lin'", LinearLayout.class);
    target.identity_state_tv = Utils.findRequiredViewAsType(source, R.id.identity_state_tv, "field 'identity_state_tv'", TextView.class);
    target.car_state_tv = Utils.findRequiredViewAsType(source, R.id.car_state_tv, "field 'car_state_tv'", TextView.class);
    target.bank_state_tv = Utils.findRequiredViewAsType(source, R.id.bank_state_tv, "field 'bank_state_tv'", TextView.class);
    target.identity_auth_iv = Utils.findRequiredViewAsType(source, R.id.identity_auth_iv, "field 'identity_auth_iv'", ImageView.class);
    target.car_auth_iv = Utils.findRequiredViewAsType(source, R.id.car_auth_iv, "field 'car_auth_iv'", ImageView.class);
    target.bank_auth_iv = Utils.findRequiredViewAsType(source, R.id.bank_auth_iv, "field 'bank_auth_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identity_lin = null;
    target.car_lin = null;
    target.bank_lin = null;
    target.identity_state_tv = null;
    target.car_state_tv = null;
    target.bank_state_tv = null;
    target.identity_auth_iv = null;
    target.car_auth_iv = null;
    target.bank_auth_iv = null;
  }
}
