/*
 * Binds WalletActivity's bank_name_tv, number_tv and name_tv to TextViews found by id in the
 * source view. unbind sets them back to null so the activity no longer holds those views. A second
 * unbind throws, because the first one clears target.
 */
package com.alberen.driver.module.bankcardmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.bank_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bank_name_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so it serves as the marker that blocks a repeated
    // unbind.
    this.target = null;

    target.bank_name_tv = null;
    target.number_tv = null;
    target.name_tv = null;
  }
}
