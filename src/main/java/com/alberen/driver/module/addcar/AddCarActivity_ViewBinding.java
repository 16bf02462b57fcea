package com.alberen.driver.module.addcar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds AddCarActivity's views from the given root view and clears them again in unbind. Every
 * field set in the constructor is nulled in unbind. A field added to one list must be added to the
 * other, or the activity keeps a view reference after unbinding.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  public AddCarActivity target;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    this.target = target;

    target.right_tv = Utils.findRequiredViewAsType(source, 2131296981, "field 'right_tv'", TextView.class);
    target.driving_license_iv = Utils.findRequiredViewAsType(source, 2131296515, "field 'driving_license_iv'", ImageView.class);
    target.driving_license_reauth_lin = Utils.findRequiredViewAsType(source, 2131296520, "field 'driving_license_reauth_lin'", LinearLayout.class);
    target.driving_license_back_iv = Utils.findRequiredViewAsType(source, 2131296513, "field 'driving_license_back_iv'", ImageView.class);
    target.driving_license_back_reauth_lin = Utils.findRequiredViewAsType(source, 2131296514, "field 'driving_license_back_reauth_lin'", LinearLayout.class);
    target.driving_license_message_notice_lin = Utils.findRequiredViewAsType(source, 2131296517, "field 'driving_license_message_notice_lin'", LinearLayout.class);
    target.driving_license_message_lin = Utils.findRequiredViewAsType(source, 2131296516, "field 'driving_license_message_lin'", LinearLayout.class);
    target.car_num_et = Utils.findRequiredViewAsType(source, 2131296404, "field 'car_num_et'", EditText.class);
    target.more_detail_lin = Utils.findRequiredViewAsType(source, 2131296837, "field 'more_detail_lin'", LinearLayout.class);
    target.road_license_iv = Utils.findRequiredViewAsType(source, 2131296987, "field 'road_license_iv'", ImageView.class);
    target.road_license_reauth_lin = Utils.findRequiredViewAsType(source, 2131296996, "field 'road_license_reauth_lin'", LinearLayout.class);
    target.road_license_message_notice_lin = Utils.findRequiredViewAsType(source, 2131296989, "field 'road_license_message_notice_lin'", LinearLayout.class);
    target.road_license_message_lin = Utils.findRequiredViewAsType(source, 2131296988, "field 'road_license_message_lin'", LinearLayout.class);
    target.road_license_num_et = Utils.findRequiredViewAsType(source, 2131296992, "field 'road_license_num_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, 2131296874, "field 'next_tv'", TextView.class);
    target.auth_state_lin = Utils.findRequiredViewAsType(source, 2131296355, "field 'auth_state_lin'", LinearLayout.class);
    target.state_title_tv = Utils.findRequiredViewAsType(source, 2131297104, "field 'state_title_tv'", TextView.class);
    target.change_tv = Utils.findRequiredViewAsType(source, 2131296421, "field 'change_tv'", TextView.class);
    // car_num_line and road_license_num_line are looked up without a class argument, so unlike the
    // other fields no type is asserted for them.
    target.car_num_line = Utils.findRequiredView(source, 2131296405, "field 'car_num_line'");
    target.road_license_num_line = Utils.findRequiredView(source, 2131296993, "field 'road_license_num_line'");
    target.del_tv = Utils.findRequiredViewAsType(source, 2131296484, "field 'del_tv'", TextView.class);
    // The trailer fields from here on sit beside the main vehicle's licence, plate and road
    // licence views. They go through the same required lookups as the rest, whether or not a
    // trailer is in use.
    target.img_driving_license_trailer_face = Utils.findRequiredViewAsType(source, 2131296664, "field 'img_driving_license_trailer_face'", ImageView.class);
    target.img_driving_license_trailer_back = Utils.findRequiredViewAsType(source, 2131296663, "field 'img_driving_license_trailer_back'", ImageView.class);
    target.ll_driving_license_trailer_face = Utils.findRequiredViewAsType(source, 2131296747, "field 'll_driving_license_trailer_face'", LinearLayout.class);
    target.ll_driving_license_trailer_back = Utils.findRequiredViewAsType(source, 2131296746, "field 'll_driving_license_trailer_back'", LinearLayout.class);
    target.img_road_license_new = Utils.findRequiredViewAsType(source, 2131296668, "field 'img_road_license_new'", ImageView.class);
    target.ll_road_license_new_layout = Utils.findRequiredViewAsType(source, 2131296754, "field 'll_road_license_new_layout'", LinearLayout.class);
    target.tv_driver_trailer = Utils.findRequiredViewAsType(source, 2131297211, "field 'tv_driver_trailer'", TextView.class);
    target.tv_road_license_new = Utils.findRequiredViewAsType(source, 2131297256, "field 'tv_road_license_new'", TextView.class);
    target.driving_license_message_notice_trailer_lin = Utils.findRequiredViewAsType(source, 2131296518, "field 'driving_license_message_notice_trailer_lin'", LinearLayout.class);
    target.driving_license_message_trailer_lin = Utils.findRequiredViewAsType(source, 2131296519, "field 'driving_license_message_trailer_lin'", LinearLayout.class);
    target.car_num_trailer_et = Utils.findRequiredViewAsType(source, 2131296406, "field 'car_num_trailer_et'", EditText.class);
    target.img_road_license_trailer_new_two = Utils.findRequiredViewAsType(source, 2131296670, "field 'img_road_license_trailer_new_two'", ImageView.class);
    target.img_road_license_trailer_new = Utils.findRequiredViewAsType(source, 2131296669, "field 'img_road_license_trailer_new'", ImageView.class);
    target.tv_road_license_trailer_new = Utils.findRequiredViewAsType(source, 2131297257, "field 'tv_road_license_trailer_new'", TextView.class);
    target.tv_road_license_trailer_new_two = Utils.findRequiredViewAsType(source, 2131297258, "field 'tv_road_license_trailer_new_two'", TextView.class);
    target.ll_road_license_new_trailer_layout_two = Utils.findRequiredViewAsType(source, 2131296756, "field 'll_road_license_new_trailer_layout_two'", LinearLayout.class);
    target.ll_road_license_new_trailer_layout = Utils.findRequiredViewAsType(source, 2131296755, "field 'll_road_license_new_trailer_layout'", LinearLayout.class);
    target.road_license_message_trailer_lin = Utils.findRequiredViewAsType(source, 2131296991, "field 'road_license_message_trailer_lin'", LinearLayout.class);
    target.road_license_num_trailer_et = Utils.findRequiredViewAsType(source, 2131296994, "field 'road_license_num_trailer_et'", EditText.class);
    target.road_license_message_notice_trailer_lin = Utils.findRequiredViewAsType(source, 2131296990, "field 'road_license_message_notice_trailer_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes the guard above work: any later call
    // sees null and throws instead of clearing twice.
    this.target = null;

    // After this point every bound field on the activity is null. A listener or delayed callback
    // that reads one afterwards gets a NullPointerException.
    target.right_tv = null;
    target.driving_license_iv = null;
    target.driving_license_reauth_lin = null;
    target.driving_license_back_iv = null;
    target.driving_license_back_reauth_lin = null;
    target.driving_license_message_notice_lin = null;
    target.driving_license_message_lin = null;
    target.car_num_et = null;
    target.more_detail_lin = null;
    target.road_license_iv = null;
    target.road_license_reauth_lin = null;
    target.road_license_message_notice_lin = null;
    target.road_license_message_lin = null;
    target.road_license_num_et = null;
    target.next_tv = null;
    target.auth_state_lin = null;
    target.state_title_tv = null;
    target.change_tv = null;
    target.car_num_line = null;
    target.road_license_num_line = null;
    target.del_tv = null;
    target.img_driving_license_trailer_face = null;
    target.img_driving_license_trailer_back = null;
    target.ll_driving_license_trailer_face = null;
    target.ll_driving_license_trailer_back = null;
    target.img_road_license_new = null;
    target.ll_road_license_new_layout = null;
    target.tv_driver_trailer = null;
    target.tv_road_license_new = null;
    target.driving_license_message_notice_trailer_lin = null;
    target.driving_license_message_trailer_lin = null;
    target.car_num_trailer_et = null;
    target.img_road_license_trailer_new_two = null;
    target.img_road_license_trailer_new = null;
    target.tv_road_license_trailer_new = null;
    target.tv_road_license_trailer_new_two = null;
    target.ll_road_license_new_trailer_layout_two = null;
    target.ll_road_license_new_trailer_layout = null;
    target.road_license_message_trailer_lin = null;
    target.road_license_num_trailer_et = null;
    target.road_license_message_notice_trailer_lin = null;
  }
}
