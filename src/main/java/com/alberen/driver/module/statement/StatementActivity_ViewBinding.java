/*
 * Wires every StatementActivity view field to its view in the inflated layout, and unbind reverses
 * that wiring. The constructor looks each field up by its R.id in the source view and assigns it
 * to the target activity. Most lookups also check the view's class, while number_line and
 * state_line are kept as plain View. unbind drops the reference to the activity and then sets
 * every bound field back to null. Each field here needs a matching view in activity_statement, or
 * its lookup throws while the activity is being set up.
 */
package com.alberen.driver.module.statement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class StatementActivity_ViewBinding implements Unbinder {
  public StatementActivity target;

  /**
   * Must run on the UI thread, after the layout has been inflated into source.
   */
  @UiThread
  public StatementActivity_ViewBinding(StatementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The quoted field name shows up in that error message.
    target.number_lin = Utils.findRequiredViewAsType(source, R.id.number_lin, "field 'number_lin'", LinearLayout.class);
    // The divider views are bound without a type check because the activity only uses them as
    // View, for visibility.
    target.number_line = Utils.findRequiredView(source, R.id.number_line, "field 'number_line'");
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.freight_unit_tv = Utils.findRequiredViewAsType(source, R.id.freight_unit_tv, "field 'freight_unit_tv'", TextView.class);
    target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
    target.unload_time_tv = Utils.findRequiredViewAsType(source, R.id.unload_time_tv, "field 'unload_time_tv'", TextView.class);
    target.weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'weight_unit_tv'", TextView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.punish_tv = Utils.findRequiredViewAsType(source, R.id.punish_tv, "field 'punish_tv'", TextView.class);
    target.freight_must_tv = Utils.findRequiredViewAsType(source, R.id.freight_must_tv, "field 'freight_must_tv'", TextView.class);
    target.freight_add_tv = Utils.findRequiredViewAsType(source, R.id.freight_add_tv, "field 'freight_add_tv'", TextView.class);
    target.freight_0_tv = Utils.findRequiredViewAsType(source, R.id.freight_0_tv, "field 'freight_0_tv'", TextView.class);
    target.freight_type_tv = Utils.findRequiredViewAsType(source, R.id.freight_type_tv, "field 'freight_type_tv'", TextView.class);
    target.freight_real_tv = Utils.findRequiredViewAsType(source, R.id.freight_real_tv, "field 'freight_real_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.state_lin = Utils.findRequiredViewAsType(source, R.id.state_lin, "field 'state_lin'", LinearLayout.class);
    target.state_line = Utils.findRequiredView(source, R.id.state_line, "field 'state_line'");
    target.tv_owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tv_owner'", TextView.class);
    target.tv_owner_account = Utils.findRequiredViewAsType(source, R.id.tv_owner_account, "field 'tv_owner_account'", TextView.class);
    target.tv_pay_owner = Utils.findRequiredViewAsType(source, R.id.tv_pay_owner, "field 'tv_pay_owner'", TextView.class);
    target.tv_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tv_serial_number'", TextView.class);
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", TextView.class);
    target.ll_rule_lin_layout = Utils.findRequiredViewAsType(source, R.id.ll_rule_lin_layout, "field 'll_rule_lin_layout'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this method, because it is the one that releases the
   * activity's view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing it, so that a second call sees null and
    // throws while the fields can still be cleared this time.
    StatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view hierarchy, and after this the activity must not touch
    // its bound views.
    target.number_lin = null;
    target.number_line = null;
    target.number_tv = null;
    target.freight_unit_tv = null;
    target.freight_tv = null;
    target.unload_time_tv = null;
    target.weight_unit_tv = null;
    target.weight_tv = null;
    target.punish_tv = null;
    target.freight_must_tv = null;
    target.freight_add_tv = null;
    target.freight_0_tv = null;
    target.freight_type_tv = null;
    target.freight_real_tv = null;
    target.state_tv = null;
    target.state_lin = null;
    target.state_line = null;
    target.tv_owner = null;
    target.tv_owner_account = null;
    target.tv_pay_owner = null;
    target.tv_serial_number = null;
    target.tv_order_detail = null;
    target.ll_rule_lin_layout = null;
  }
}
