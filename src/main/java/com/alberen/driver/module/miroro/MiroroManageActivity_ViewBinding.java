/*
 * Connects MiroroManageActivity's six view fields to views under a given root view. The
 * constructor looks each one up by id and casts it, and unbind sets them back to null so the
 * activity no longer holds them. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.alberen.driver.module.miroro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class MiroroManageActivity_ViewBinding implements Unbinder {
  public MiroroManageActivity target;

  @UiThread
  public MiroroManageActivity_ViewBinding(MiroroManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field names appear in that error.
    target.no_motoecade_lin = Utils.findRequiredViewAsType(source, R.id.no_motoecade_lin, "field 'no_motoecade_lin'", LinearLayout.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.data_lin = Utils.findRequiredViewAsType(source, R.id.data_lin, "field 'data_lin'", LinearLayout.class);
    target.join_tv = Utils.findRequiredViewAsType(source, R.id.join_tv, "field 'join_tv'", TextView.class);
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
    target.allow_tv = Utils.findRequiredViewAsType(source, R.id.allow_tv, "field 'allow_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiroroManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_motoecade_lin = null;
    target.list_rv = null;
    target.data_lin = null;
    target.join_tv = null;
    target.switch_btn = null;
    target.allow_tv = null;
  }
}
