/*
 * Finds the ViewPager2, the two tab labels, their clickable rows and their underline views in the
 * inflated layout and assigns them to SuggestActivity. Each lookup checks the view's class and
 * throws if the id is missing. unbind sets all seven fields back to null and throws if it is
 * called a second time.
 */
package com.alberen.driver.module.suggest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  public SuggestActivity target;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.suggest_tv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggest_tv'", TextView.class);
    target.history_tv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", TextView.class);
    target.suggest_lin = Utils.findRequiredViewAsType(source, R.id.suggest_lin, "field 'suggest_lin'", LinearLayout.class);
    target.history_lin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'history_lin'", LinearLayout.class);
    target.suggest_bottom_tv = Utils.findRequiredViewAsType(source, R.id.suggest_bottom_tv, "field 'suggest_bottom_tv'", TextView.class);
    target.history_bottom_tv = Utils.findRequiredViewAsType(source, R.id.history_bottom_tv, "field 'history_bottom_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.suggest_tv = null;
    target.history_tv = null;
    target.suggest_lin = null;
    target.history_lin = null;
    target.suggest_bottom_tv = null;
    target.history_bottom_tv = null;
  }
}
