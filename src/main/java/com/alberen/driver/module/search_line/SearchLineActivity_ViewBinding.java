/*
 * Binds SearchLineActivity's three text fields to their views by id, each one required and checked
 * for type, and unbind clears them again.
 */
package com.alberen.driver.module.search_line;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class SearchLineActivity_ViewBinding implements Unbinder {
  public SearchLineActivity target;

  @UiThread
  public SearchLineActivity_ViewBinding(SearchLineActivity target, View source) {
    // target is kept only so that unbind can reach the activity's fields later.
    this.target = target;

    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    target.tv_input_unload_address = Utils.findRequiredViewAsType(source, R.id.tv_input_unload_address, "field 'tv_input_unload_address'", TextView.class);
    target.tv_input_load_address = Utils.findRequiredViewAsType(source, R.id.tv_input_load_address, "field 'tv_input_load_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLineActivity target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_result = null;
    target.tv_input_unload_address = null;
    target.tv_input_load_address = null;
  }
}
