/*
 * Looks up the delete screen's eight views in the inflated layout, assigns them to the activity's
 * fields, and sets them back to null on unbind.
 */
package com.alberen.driver.module.bankcardmanage;

import com.alberen.driver.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BankCardDelActivity_ViewBinding implements Unbinder {
  public BankCardDelActivity target;

  @UiThread
  public BankCardDelActivity_ViewBinding(BankCardDelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class. The quoted field name labels that error.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.cancel_iv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
    target.manage_lin = Utils.findRequiredViewAsType(source, R.id.manage_lin, "field 'manage_lin'", LinearLayout.class);
    target.del_lin = Utils.findRequiredViewAsType(source, R.id.del_lin, "field 'del_lin'", LinearLayout.class);
    target.del_tv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'del_tv'", TextView.class);
    target.head_lin = Utils.findRequiredViewAsType(source, R.id.head_lin, "field 'head_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above fails on any later call.
    this.target = null;

    target.cancel_tv = null;
    target.cancel_iv = null;
    target.list_rv = null;
    target.srfLayout = null;
    target.manage_lin = null;
    target.del_lin = null;
    target.del_tv = null;
    target.head_lin = null;
  }
}
