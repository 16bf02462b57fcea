/*
 * Connects SuggestDetailActivity's annotated view fields to the views of an inflated layout and
 * later releases them. The constructor finds each id under source, checks the view's type and
 * stores it in the activity's public field. unbind nulls those fields so the activity no longer
 * refers to the views, and it may be called only once per binding.
 */
package com.alberen.driver.module.suggest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class SuggestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, which also marks the binding as
   * released.
   */
  private SuggestDetailActivity target;

  @UiThread
  public SuggestDetailActivity_ViewBinding(SuggestDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws if the id is
    // absent under source or the view is not of the given class, and the quoted field string names
    // the field in that error.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.feed_back_content_tv = Utils.findRequiredViewAsType(source, R.id.feed_back_content_tv, "field 'feed_back_content_tv'", TextView.class);
    target.service_satisfaction_lin = Utils.findRequiredViewAsType(source, R.id.service_satisfaction_lin, "field 'service_satisfaction_lin'", LinearLayout.class);
    target.service_high_lin = Utils.findRequiredViewAsType(source, R.id.service_high_lin, "field 'service_high_lin'", LinearLayout.class);
    target.service_high_tv = Utils.findRequiredViewAsType(source, R.id.service_high_tv, "field 'service_high_tv'", TextView.class);
    target.service_high_iv = Utils.findRequiredViewAsType(source, R.id.service_high_iv, "field 'service_high_iv'", ImageView.class);
    target.service_mid_lin = Utils.findRequiredViewAsType(source, R.id.service_mid_lin, "field 'service_mid_lin'", LinearLayout.class);
    target.service_mid_tv = Utils.findRequiredViewAsType(source, R.id.service_mid_tv, "field 'service_mid_tv'", TextView.class);
    target.service_mid_iv = Utils.findRequiredViewAsType(source, R.id.service_mid_iv, "field 'service_mid_iv'", ImageView.class);
    target.service_low_lin = Utils.findRequiredViewAsType(source, R.id.service_low_lin, "field 'service_low_lin'", LinearLayout.class);
    target.service_low_tv = Utils.findRequiredViewAsType(source, R.id.service_low_tv, "field 'service_low_tv'", TextView.class);
    target.service_low_iv = Utils.findRequiredViewAsType(source, R.id.service_low_iv, "field 'service_low_iv'", ImageView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDetailActivity target = this.target;
    // A second call finds target already null and throws, so a binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null, for example a click handler
    // that runs late.
    target.type_tv = null;
    target.content_tv = null;
    target.feed_back_content_tv = null;
    target.service_satisfaction_lin = null;
    target.service_high_lin = null;
    target.service_high_tv = null;
    target.service_high_iv = null;
    target.service_mid_lin = null;
    target.service_mid_tv = null;
    target.service_mid_iv = null;
    target.service_low_lin = null;
    target.service_low_tv = null;
    target.service_low_iv = null;
    target.submit_tv = null;
    target.pic_rv = null;
  }
}
