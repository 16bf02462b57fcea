/*
 * Connects AddMiroroActivity's view fields to the views under a given root, and disconnects them
 * later. The constructor does every lookup at once and keeps the activity. unbind clears both the
 * stored activity and every field. After unbind the activity's view fields are null until a new
 * binding is created.
 */
package com.alberen.driver.module.miroro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * Binds the eleven views of AddMiroroActivity. Each lookup throws if the id is absent from the
 * given view tree or the view has another type, so layout ids and fields must change together.
 */
public class AddMiroroActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind's null check depends on it.
   */
  public AddMiroroActivity target;

  @UiThread
  public AddMiroroActivity_ViewBinding(AddMiroroActivity target, View source) {
    // The target is stored before the lookups. If any lookup throws, the constructor fails and
    // some fields may already be assigned.
    this.target = target;

    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.content_lin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'content_lin'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.people_num_tv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'people_num_tv'", TextView.class);
    target.miroro_name_tv = Utils.findRequiredViewAsType(source, R.id.miroro_name_tv, "field 'miroro_name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.join_tv = Utils.findRequiredViewAsType(source, R.id.join_tv, "field 'join_tv'", TextView.class);
    target.no_data_lin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'no_data_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMiroroActivity target = this.target;
    // unbind may run only once for each binding. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the activity is no longer reachable through this
    // binding.
    this.target = null;

    // Each field is nulled so the activity stops holding its views. Code that touches these fields
    // after unbind gets null.
    target.search_tv = null;
    target.content_et = null;
    target.content_lin = null;
    target.name_tv = null;
    target.num_tv = null;
    target.type_tv = null;
    target.people_num_tv = null;
    target.miroro_name_tv = null;
    target.phone_tv = null;
    target.join_tv = null;
    target.no_data_lin = null;
  }
}
