/*
 * Fills the four view fields of SelectLineActivity from a source view, each lookup failing if the
 * id is missing or the view has another type. unbind clears those fields and the kept target.
 */
package com.alberen.driver.module.select_line;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;
import com.alberen.driver.widget.AutoClearEditText;

public class SelectLineActivity_ViewBinding implements Unbinder {
  private SelectLineActivity target;

  @UiThread
  public SelectLineActivity_ViewBinding(SelectLineActivity target, View source) {
    // The target is kept so unbind can null its fields later.
    this.target = target;

    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", AutoClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLineActivity target = this.target;
    // A second unbind finds no target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfLayout = null;
    target.list_rv = null;
    target.cancel_tv = null;
    target.content_et = null;
  }
}
