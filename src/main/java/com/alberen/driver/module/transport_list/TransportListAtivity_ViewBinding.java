/*
 * Connects TransportListAtivity's view fields to its layout under ButterKnife's Unbinder contract,
 * keeping the target only until unbind() runs.
 */
package com.alberen.driver.module.transport_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alberen.driver.R;

/**
 * Binds the four views of TransportListAtivity by id; unbind() clears them again.
 */
public class TransportListAtivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as released.
   */
  private TransportListAtivity target;

  @UiThread
  public TransportListAtivity_ViewBinding(TransportListAtivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type, naming the field in
    // its message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.tv_search_info = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'tv_search_info'", TextView.class);
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    target.refreshlayout_shop = Utils.findRequiredViewAsType(source, R.id.refreshlayout_shop, "field 'refreshlayout_shop'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportListAtivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tv_search_info = null;
    target.rv_search_list = null;
    target.refreshlayout_shop = null;
  }
}
