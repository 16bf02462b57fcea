/*
 * Binds the views of PoundDetailActivity: the weight rows, their labels and values, and the two
 * slip images with the row that holds the unload image. The constructor assigns each field from
 * the given root by id; unbind nulls the same ten fields. Lookups throw on a missing or mistyped
 * view, and unbind may be called only once.
 */
package com.alberen.driver.module.pound_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

public class PoundDetailActivity_ViewBinding implements Unbinder {
    public PoundDetailActivity target;

    /**
     * Must run on the UI thread. Fields are assigned in order, so a failure stops binding at that
     * field with the earlier ones already set.
     */
    @UiThread
    public PoundDetailActivity_ViewBinding(PoundDetailActivity target, View source) {
        this.target = target;

        target.load_weight_lin = Utils.findRequiredViewAsType(source, R.id.load_weight_lin, "field 'load_weight_lin'", LinearLayout.class);
        target.load_weight_type_tv = Utils.findRequiredViewAsType(source, R.id.load_weight_type_tv, "field 'load_weight_type_tv'", TextView.class);
        target.load_weight_tv = Utils.findRequiredViewAsType(source, R.id.load_weight_tv, "field 'load_weight_tv'", TextView.class);
        target.unload_weight_lin = Utils.findRequiredViewAsType(source, R.id.unload_weight_lin, "field 'unload_weight_lin'", LinearLayout.class);
        target.unload_weight_type_tv = Utils.findRequiredViewAsType(source, R.id.unload_weight_type_tv, "field 'unload_weight_type_tv'", TextView.class);
        target.unload_weight_tv = Utils.findRequiredViewAsType(source, R.id.unload_weight_tv, "field 'unload_weight_tv'", TextView.class);
        target.load_iv_type_tv = Utils.findRequiredViewAsType(source, R.id.load_iv_type_tv, "field 'load_iv_type_tv'", TextView.class);
        target.load_iv = Utils.findRequiredViewAsType(source, R.id.load_iv, "field 'load_iv'", ImageView.class);
        target.unload_iv_lin = Utils.findRequiredViewAsType(source, R.id.unload_iv_lin, "field 'unload_iv_lin'", LinearLayout.class);
        target.unload_iv = Utils.findRequiredViewAsType(source, R.id.unload_iv, "field 'unload_iv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PoundDetailActivity target = this.target;
        // Rejects a second unbind, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null. Code that still touches them, such as a
        // late presenter callback, would read null.
        target.load_weight_lin = null;
        target.load_weight_type_tv = null;
        target.load_weight_tv = null;
        target.unload_weight_lin = null;
        target.unload_weight_type_tv = null;
        target.unload_weight_tv = null;
        target.load_iv_type_tv = null;
        target.load_iv = null;
        target.unload_iv_lin = null;
        target.unload_iv = null;
    }
}
