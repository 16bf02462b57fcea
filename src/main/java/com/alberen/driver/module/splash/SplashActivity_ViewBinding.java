/*
 * Binds the splash image view from the inflated layout into the activity's field, and unbind
 * clears that field so the activity no longer holds the view.
 */
package com.alberen.driver.module.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splah_iv = Utils.findRequiredViewAsType(source, R.id.splah_iv, "field 'splah_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call hits this check, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splah_iv = null;
  }
}
