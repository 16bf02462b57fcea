package com.alberen.driver.module.suggest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * Binds the list SuggestHistoryFrag reads from frag_suggest_history. The lookup throws if the id
 * is missing from the layout or the view has another type.
 */
public class SuggestHistoryFrag_ViewBinding implements Unbinder {
  private SuggestHistoryFrag target;

  @UiThread
  public SuggestHistoryFrag_ViewBinding(SuggestHistoryFrag target, View source) {
    this.target = target;

    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestHistoryFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_rv = null;
  }
}
