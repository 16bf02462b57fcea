/*
 * Binds sixteen views of a freight screen layout into a FreightActivity's fields, and later drops
 * those references again. The constructor looks each view up by id under source with a required
 * lookup typed to the field's class. unbind is the one way back: it forgets the activity first,
 * then nulls every field it set.
 */
package com.alberen.driver.module.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

public class FreightActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; a null here means the bindings were already
     * cleared.
     */
    public FreightActivity target;

    @UiThread
    public FreightActivity_ViewBinding(FreightActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity.
        this.target = target;

        // The quoted "field '…'" text names the target field in the error raised when the view is
        // missing or of another type.
        target.wait_pay_lin = Utils.findRequiredViewAsType(source, R.id.wait_pay_lin, "field 'wait_pay_lin'", LinearLayout.class);
        target.wait_pay_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'wait_pay_tv'", TextView.class);
        target.wait_pay_bottom_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_bottom_tv, "field 'wait_pay_bottom_tv'", TextView.class);
        target.had_pay_lin = Utils.findRequiredViewAsType(source, R.id.had_pay_lin, "field 'had_pay_lin'", LinearLayout.class);
        target.had_pay_tv = Utils.findRequiredViewAsType(source, R.id.had_pay_tv, "field 'had_pay_tv'", TextView.class);
        target.had_pay_bottom_tv = Utils.findRequiredViewAsType(source, R.id.had_pay_bottom_tv, "field 'had_pay_bottom_tv'", TextView.class);
        target.pay_fail_lin = Utils.findRequiredViewAsType(source, R.id.pay_fail_lin, "field 'pay_fail_lin'", LinearLayout.class);
        target.pay_fail_tv = Utils.findRequiredViewAsType(source, R.id.pay_fail_tv, "field 'pay_fail_tv'", TextView.class);
        target.pay_fail_bottom_tv = Utils.findRequiredViewAsType(source, R.id.pay_fail_bottom_tv, "field 'pay_fail_bottom_tv'", TextView.class);
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
        target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
        target.custom_tv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'custom_tv'", TextView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
        target.select_day_iv = Utils.findRequiredViewAsType(source, R.id.select_day_iv, "field 'select_day_iv'", ImageView.class);
        target.select_day_lin = Utils.findRequiredViewAsType(source, R.id.select_day_lin, "field 'select_day_lin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreightActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call takes the exception path above.
        this.target = null;

        // Nulling each field lets the views be released even while the activity object lives on;
        // after this, none of these fields may be used.
        target.wait_pay_lin = null;
        target.wait_pay_tv = null;
        target.wait_pay_bottom_tv = null;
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
    }
}
