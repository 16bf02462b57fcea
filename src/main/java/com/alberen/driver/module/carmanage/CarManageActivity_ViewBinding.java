/*
 * Connects CarManageActivity's three view fields to views found by id under source, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has another type.
 * unbind nulls target first, so a second call throws instead of clearing twice.
 */
package com.alberen.driver.module.carmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class CarManageActivity_ViewBinding implements Unbinder {
    public CarManageActivity target;

    @UiThread
    public CarManageActivity_ViewBinding(CarManageActivity target, View source) {
        this.target = target;

        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SwipeRefreshLayout.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
        target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references stops the activity from holding views after unbinding.
        target.srfLayout = null;
        target.list_rv = null;
        target.right_tv = null;
    }
}
