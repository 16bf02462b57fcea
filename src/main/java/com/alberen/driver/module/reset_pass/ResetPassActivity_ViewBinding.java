/*
 * Connects ResetPassActivity's three view fields to views found by ID inside a source view, and
 * clears them again on unbind. Each lookup is required and typed, so a missing ID or a view of
 * another class fails while the binding is built.
 */
package com.alberen.driver.module.reset_pass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  public ResetPassActivity target;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target, View source) {
    this.target = target;

    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", Button.class);
    target.pass_state_iv = Utils.findRequiredViewAsType(source, R.id.pass_state_iv, "field 'pass_state_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, so any later use of
    // them finds null.
    target.pass_et = null;
    target.sure_btn = null;
    target.pass_state_iv = null;
  }
}
