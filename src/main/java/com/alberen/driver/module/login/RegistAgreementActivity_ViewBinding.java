/*
 * Binds RegistAgreementActivity's three views by id with a type check, and unbind nulls them
 * again. Both places list the same fields, so they must be changed together.
 */
package com.alberen.driver.module.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class RegistAgreementActivity_ViewBinding implements Unbinder {
  public RegistAgreementActivity target;

  @UiThread
  public RegistAgreementActivity_ViewBinding(RegistAgreementActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw during binding.
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.ll_webView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAgreementActivity target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.title_tv = null;
    target.ll_webView = null;
  }
}
