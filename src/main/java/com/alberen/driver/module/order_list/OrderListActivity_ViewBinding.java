/*
 * Binds the order-list screen's views to public fields of an OrderListActivity, then releases
 * them. The constructor finds each view by id under the given root and assigns it, typed as
 * LinearLayout, TextView, ImageView, SwipeRefreshLayout, RecyclerView or ConstraintLayout. unbind
 * nulls the same fields in the same order. The activity may use the fields only between these two
 * calls, and each binding instance supports one unbind.
 */
package com.alberen.driver.module.order_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * One instance per bound activity, kept until unbind is called once.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a repeated call.
     */
    public OrderListActivity target;

    /**
     * Must run on the UI thread. Each lookup throws if its id is absent from source or the view
     * has a different class, which stops binding at that field with the earlier ones already
     * assigned.
     */
    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        // The next twelve views form four groups of the same shape: a LinearLayout, then a
        // TextView, then a second TextView whose id ends in bottom.
        target.wait_pay_lin = Utils.findRequiredViewAsType(source, R.id.wait_pay_lin, "field 'wait_pay_lin'", LinearLayout.class);
        target.wait_pay_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'wait_pay_tv'", TextView.class);
        target.wait_pay_bottom_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_bottom_tv, "field 'wait_pay_bottom_tv'", TextView.class);
        target.had_unload_lin = Utils.findRequiredViewAsType(source, R.id.had_unload_lin, "field 'had_unload_lin'", LinearLayout.class);
        target.had_unload_tv = Utils.findRequiredViewAsType(source, R.id.had_unload_tv, "field 'had_unload_tv'", TextView.class);
        target.had_unload_bottom_tv = Utils.findRequiredViewAsType(source, R.id.had_unload_bottom_tv, "field 'had_unload_bottom_tv'", TextView.class);
        target.had_pay_lin = Utils.findRequiredViewAsType(source, R.id.had_pay_lin, "field 'had_pay_lin'", LinearLayout.class);
        target.had_pay_tv = Utils.findRequiredViewAsType(source, R.id.had_pay_tv, "field 'had_pay_tv'", TextView.class);
        target.had_pay_bottom_tv = Utils.findRequiredViewAsType(source, R.id.had_pay_bottom_tv, "field 'had_pay_bottom_tv'", TextView.class);
        target.pay_fail_lin = Utils.findRequiredViewAsType(source, R.id.pay_fail_lin, "field 'pay_fail_lin'", LinearLayout.class);
        target.pay_fail_tv = Utils.findRequiredViewAsType(source, R.id.pay_fail_tv, "field 'pay_fail_tv'", TextView.class);
        target.pay_fail_bottom_tv = Utils.findRequiredViewAsType(source, R.id.pay_fail_bottom_tv, "field 'pay_fail_bottom_tv'", TextView.class);
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
        target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
        target.custom_tv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'custom_tv'", TextView.class);
        // These two are typed as the refresh container and the list itself, so the activity can
        // call their specific methods without casting.
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
        target.select_day_iv = Utils.findRequiredViewAsType(source, R.id.select_day_iv, "field 'select_day_iv'", ImageView.class);
        target.select_day_lin = Utils.findRequiredViewAsType(source, R.id.select_day_lin, "field 'select_day_lin'", LinearLayout.class);
        target.cl_order_list_layout = Utils.findRequiredViewAsType(source, R.id.cl_order_list_layout, "field 'cl_order_list_layout'", ConstraintLayout.class);
        target.tv_shipper_list = Utils.findRequiredViewAsType(source, R.id.tv_shipper_list, "field 'tv_shipper_list'", TextView.class);
        target.img_clean_info = Utils.findRequiredViewAsType(source, R.id.img_clean_info, "field 'img_clean_info'", ImageView.class);
    }

    /**
     * An overriding subclass must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // Calling unbind a second time throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call fails at the check above.
        this.target = null;

        // Every field assigned in the constructor is set to null here, so the activity keeps no
        // view references after unbinding.
        target.wait_pay_lin = null;
        target.wait_pay_tv = null;
        target.wait_pay_bottom_tv = null;
        target.had_unload_lin = null;
        target.had_unload_tv = null;
        target.had_unload_bottom_tv = null;
        target.had_pay_lin = null;
        target.had_pay_tv = null;
        target.had_pay_bottom_tv = null;
        target.pay_fail_lin = null;
        target.pay_fail_tv = null;
        target.pay_fail_bottom_tv = null;
        target.day_tv = null;
        target.month_tv = null;
        target.custom_tv = null;
        target.srfLayout = null;
        target.list_rv = null;
        target.select_day_iv = null;
        target.select_day_lin = null;
        target.cl_order_list_layout = null;
        target.tv_shipper_list = null;
        target.img_clean_info = null;
    }
}
