/*
 * Connects MiroroDetailActivity's view fields to the views under a given root, and disconnects
 * them later. The constructor stores the activity and assigns every field, so the activity's text
 * views are usable only after construction succeeds. unbind clears the stored activity and then
 * every field. It may run only once, and after that the fields stay null.
 */
package com.alberen.driver.module.miroro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * Binds the ten text views of MiroroDetailActivity. A missing id or a view of another type
 * throws at bind time, naming the field.
 */
public class MiroroDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a repeated call.
   */
  public MiroroDetailActivity target;

  @UiThread
  public MiroroDetailActivity_ViewBinding(MiroroDetailActivity target, View source) {
    // The target is stored before the lookups. If a lookup throws, the fields assigned before it
    // keep their views.
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.driver_num_tv = Utils.findRequiredViewAsType(source, R.id.driver_num_tv, "field 'driver_num_tv'", TextView.class);
    target.miroro_tv = Utils.findRequiredViewAsType(source, R.id.miroro_tv, "field 'miroro_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.car_type_tv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'car_type_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiroroDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views. Code that touches them after unbind gets null.
    target.name_tv = null;
    target.num_tv = null;
    target.type_tv = null;
    target.driver_num_tv = null;
    target.miroro_tv = null;
    target.phone_tv = null;
    target.state_tv = null;
    target.time_tv = null;
    target.car_num_tv = null;
    target.car_type_tv = null;
  }
}
