/*
 * Fills five view fields of a SuggestFrag from its inflated layout when constructed, and sets
 * those fields back to null on unbind, so the fragment keeps no views after they are torn down.
 * The binding holds the target only between the two calls, and unbind must be called once, after
 * construction.
 */
package com.alberen.driver.module.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * Binds the views SuggestFrag reads from frag_suggest. Each lookup throws if the id is missing
 * from the layout or the view has another type.
 */
public class SuggestFrag_ViewBinding implements Unbinder {
  private SuggestFrag target;

  @UiThread
  public SuggestFrag_ViewBinding(SuggestFrag target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when a lookup fails.
    target.reason_rv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reason_rv'", RecyclerView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.pic_lin = Utils.findRequiredViewAsType(source, R.id.pic_lin, "field 'pic_lin'", LinearLayout.class);
    target.add_pic_iv = Utils.findRequiredViewAsType(source, R.id.add_pic_iv, "field 'add_pic_iv'", ImageView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestFrag target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason_rv = null;
    target.content_et = null;
    target.pic_lin = null;
    target.add_pic_iv = null;
    target.submit_tv = null;
  }
}
