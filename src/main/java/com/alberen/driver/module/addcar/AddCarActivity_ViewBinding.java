/*
 * Connects AddCarActivity's view fields to the views of the layout it shows, using ButterKnife's
 * Unbinder contract. The constructor looks up each id under the source view and stores the result
 * in the matching field of target. The activity can use those fields only once this binding has
 * been built. unbind drops them all again and may run only once per binding. The fields cover
 * photo slots, re-upload rows, message and notice panels, text inputs and underline views for the
 * driving-license and road-license sections and for their trailer counterparts, plus the state
 * banner and the action texts.
 */
package com.alberen.driver.module.addcar;

import com.alberen.driver.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind resets it to null,
   * which is how a repeated unbind is detected.
   */
  public AddCarActivity target;

  /**
   * Must run on the UI thread. Each lookup uses findRequiredViewAsType, which throws
   * IllegalStateException if the id is missing under source or the view has another class. The
   * message names the field from its description string, such as "field 'car_num_et'". One missing
   * view stops the whole binding, and fields assigned before it keep their views.
   */
  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    this.target = target;

    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    // Each photo slot is bound as an ImageView paired with a LinearLayout re-upload row, first the
    // front and then the back of the driving license.
    target.driving_license_iv = Utils.findRequiredViewAsType(source, R.id.driving_license_iv, "field 'driving_license_iv'", ImageView.class);
    target.driving_license_reauth_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_reauth_lin, "field 'driving_license_reauth_lin'", LinearLayout.class);
    target.driving_license_back_iv = Utils.findRequiredViewAsType(source, R.id.driving_license_back_iv, "field 'driving_license_back_iv'", ImageView.class);
    target.driving_license_back_reauth_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_back_reauth_lin, "field 'driving_license_back_reauth_lin'", LinearLayout.class);
    // Notice and message panels are separate LinearLayouts, so the activity can toggle one without
    // the other.
    target.driving_license_message_notice_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_message_notice_lin, "field 'driving_license_message_notice_lin'", LinearLayout.class);
    target.driving_license_message_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_message_lin, "field 'driving_license_message_lin'", LinearLayout.class);
    // Input fields are bound as EditText, so the activity reads and sets their text without casts.
    target.car_num_et = Utils.findRequiredViewAsType(source, R.id.car_num_et, "field 'car_num_et'", EditText.class);
    target.more_detail_lin = Utils.findRequiredViewAsType(source, R.id.more_detail_lin, "field 'more_detail_lin'", LinearLayout.class);
    target.road_license_iv = Utils.findRequiredViewAsType(source, R.id.road_license_iv, "field 'road_license_iv'", ImageView.class);
    target.road_license_reauth_lin = Utils.findRequiredViewAsType(source, R.id.road_license_reauth_lin, "field 'road_license_reauth_lin'", LinearLayout.class);
    target.road_license_message_notice_lin = Utils.findRequiredViewAsType(source, R.id.road_license_message_notice_lin, "field 'road_license_message_notice_lin'", LinearLayout.class);
    target.road_license_message_lin = Utils.findRequiredViewAsType(source, R.id.road_license_message_lin, "field 'road_license_message_lin'", LinearLayout.class);
    target.road_license_num_et = Utils.findRequiredViewAsType(source, R.id.road_license_num_et, "field 'road_license_num_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);
    target.auth_state_lin = Utils.findRequiredViewAsType(source, R.id.auth_state_lin, "field 'auth_state_lin'", LinearLayout.class);
    target.state_title_tv = Utils.findRequiredViewAsType(source, R.id.state_title_tv, "field 'state_title_tv'", TextView.class);
    target.change_tv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'change_tv'", TextView.class);
    // The two underline views use findRequiredView, which checks presence but not class, so the
    // fields take a plain View and any view class with these ids is accepted.
    target.car_num_line = Utils.findRequiredView(source, R.id.car_num_line, "field 'car_num_line'");
    target.road_license_num_line = Utils.findRequiredView(source, R.id.road_license_num_line, "field 'road_license_num_line'");
    target.del_tv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'del_tv'", TextView.class);
    // The trailer block starts here. It has front and back license images with their containers,
    // new-style road-license slots (two of them for the trailer), their captions, message and
    // notice panels, and the trailer plate and road-license inputs.
    target.img_driving_license_trailer_face = Utils.findRequiredViewAsType(source, R.id.img_driving_license_trailer_face, "field 'img_driving_license_trailer_face'", ImageView.class);
    target.img_driving_license_trailer_back = Utils.findRequiredViewAsType(source, R.id.img_driving_license_trailer_back, "field 'img_driving_license_trailer_back'", ImageView.class);
    target.ll_driving_license_trailer_face = Utils.findRequiredViewAsType(source, R.id.ll_driving_license_trailer_face, "field 'll_driving_license_trailer_face'", LinearLayout.class);
    target.ll_driving_license_trailer_back = Utils.findRequiredViewAsType(source, R.id.ll_driving_license_trailer_back, "field 'll_driving_license_trailer_back'", LinearLayout.class);
    target.img_road_license_new = Utils.findRequiredViewAsType(source, R.id.img_road_license_new, "field 'img_road_license_new'", ImageView.class);
    target.ll_road_license_new_layout = Utils.findRequiredViewAsType(source, R.id.ll_road_license_new_layout, "field 'll_road_license_new_layout'", LinearLayout.class);
    target.tv_driver_trailer = Utils.findRequiredViewAsType(source, R.id.tv_driver_trailer, "field 'tv_driver_trailer'", TextView.class);
    target.tv_road_license_new = Utils.findRequiredViewAsType(source, R.id.tv_road_license_new, "field 'tv_road_license_new'", TextView.class);
    target.driving_license_message_notice_trailer_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_message_notice_trailer_lin, "field 'driving_license_message_notice_trailer_lin'", LinearLayout.class);
    target.driving_license_message_trailer_lin = Utils.findRequiredViewAsType(source, R.id.driving_license_message_trailer_lin, "field 'driving_license_message_trailer_lin'", LinearLayout.class);
    target.car_num_trailer_et = Utils.findRequiredViewAsType(source, R.id.car_num_trailer_et, "field 'car_num_trailer_et'", EditText.class);
    // The "_two" slot is bound before the plain one, but lookups are independent, so the order
    // only decides which field is left null if a later lookup throws.
    target.img_road_license_trailer_new_two = Utils.findRequiredViewAsType(source, R.id.img_road_license_trailer_new_two, "field 'img_road_license_trailer_new_two'", ImageView.class);
    target.img_road_license_trailer_new = Utils.findRequiredViewAsType(source, R.id.img_road_license_trailer_new, "field 'img_road_license_trailer_new'", ImageView.class);
    target.tv_road_license_trailer_new = Utils.findRequiredViewAsType(source, R.id.tv_road_license_trailer_new, "field 'tv_road_license_trailer_new'", TextView.class);
    target.tv_road_license_trailer_new_two = Utils.findRequiredViewAsType(source, R.id.tv_road_license_trailer_new_two, "field 'tv_road_license_trailer_new_two'", TextView.class);
    target.ll_road_license_new_trailer_layout_two = Utils.findRequiredViewAsType(source, R.id.ll_road_license_new_trailer_layout_two, "field 'll_road_license_new_trailer_layout_two'", LinearLayout.class);
    target.ll_road_license_new_trailer_layout = Utils.findRequiredViewAsType(source, R.id.ll_road_license_new_trailer_layout, "field 'll_road_license_new_trailer_layout'", LinearLayout.class);
    target.road_license_message_trailer_lin = Utils.findRequiredViewAsType(source, R.id.road_license_message_trailer_lin, "field 'road_license_message_trailer_lin'", LinearLayout.class);
    target.road_license_num_trailer_et = Utils.findRequiredViewAsType(source, R.id.road_license_num_trailer_et, "field 'road_license_num_trailer_et'", EditText.class);
    target.road_license_message_notice_trailer_lin = Utils.findRequiredViewAsType(source, R.id.road_license_message_notice_trailer_lin, "field 'road_license_message_notice_trailer_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the guard above trips on any later call even though the
    // activity object itself still exists.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity stops referring to
    // these views once unbind has run; any use of the fields afterwards sees null.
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
