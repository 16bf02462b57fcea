/*
 * Looks up the management screen's eleven views, including the bank name, holder name and number
 * text views, assigns them to the activity's fields, and sets them back to null on unbind.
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

public class BankCardManageActivity_ViewBinding implements Unbinder {
  public BankCardManageActivity target;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so
    // activity_bankcard_manage must contain all eleven ids. The quoted field name labels that
    // error.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.cancel_iv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
    target.manage_lin = Utils.findRequiredViewAsType(source, R.id.manage_lin, "field 'manage_lin'", LinearLayout.class);
    target.del_lin = Utils.findRequiredViewAsType(source, R.id.del_lin, "field 'del_lin'", LinearLayout.class);
    target.del_tv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'del_tv'", TextView.class);
    target.head_lin = Utils.findRequiredViewAsType(source, R.id.head_lin, "field 'head_lin'", LinearLayout.class);
    // These three views are required here but are not bound for the delete screen, even though it
    // inflates the same layout.
    target.bank_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bank_name_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageActivity target = this.target;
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
    target.bank_name_tv = null;
    target.name_tv = null;
    target.number_tv = null;
  }
}
