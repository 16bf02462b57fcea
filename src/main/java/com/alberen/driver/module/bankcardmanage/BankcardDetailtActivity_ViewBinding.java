/*
 * Binds the six TextView fields of BankcardDetailtActivity to views looked up by id in the given
 * source view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which
 * throws when the id is absent or the view is not a TextView, so the layout must contain all six.
 * Construction must come before unbind, and unbind works only once.
 */
package com.alberen.driver.module.bankcardmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class BankcardDetailtActivity_ViewBinding implements Unbinder {
  public BankcardDetailtActivity target;

  @UiThread
  public BankcardDetailtActivity_ViewBinding(BankcardDetailtActivity target, View source) {
    this.target = target;

    target.bank_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bank_name_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.company_tv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.del_tv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'del_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankcardDetailtActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name_tv = null;
    target.number_tv = null;
    target.company_tv = null;
    target.type_tv = null;
    target.del_tv = null;
    target.right_tv = null;
  }
}
