/*
 * Connects IdentityAuthActivity's view fields to the views of its layout, using ButterKnife's
 * Unbinder contract. The constructor fills the fields for three document sections (ID card, driver
 * license and job license), a camera-photo area, the state banner and the next button. unbind
 * later nulls those same fields and refuses a second call. The activity can rely on these fields
 * only between the constructor finishing and unbind.
 */
package com.alberen.driver.module.auth;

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

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset to null by unbind; null here means the bindings are
   * already cleared.
   */
  public IdentityAuthActivity target;

  /**
   * Must run on the UI thread. Every field is required: findRequiredViewAsType throws
   * IllegalStateException if the id is absent under source or the view has a different class.
   * Fields assigned before the failing lookup keep their views.
   */
  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target, View source) {
    this.target = target;

    // The ID card has two photo slots, front and back, each paired with its own re-upload row; the
    // driver and job licenses each have one.
    target.idcard_front_iv = Utils.findRequiredViewAsType(source, R.id.idcard_front_iv, "field 'idcard_front_iv'", ImageView.class);
    target.face_reauth_lin = Utils.findRequiredViewAsType(source, R.id.face_reauth_lin, "field 'face_reauth_lin'", LinearLayout.class);
    target.idcard_back_iv = Utils.findRequiredViewAsType(source, R.id.idcard_back_iv, "field 'idcard_back_iv'", ImageView.class);
    target.back_reauth_lin = Utils.findRequiredViewAsType(source, R.id.back_reauth_lin, "field 'back_reauth_lin'", LinearLayout.class);
    target.idcard_message_lin = Utils.findRequiredViewAsType(source, R.id.idcard_message_lin, "field 'idcard_message_lin'", LinearLayout.class);
    // Name and ID-number inputs are EditText, so the activity can read and fill their text without
    // casts.
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.idcard_num_et = Utils.findRequiredViewAsType(source, R.id.idcard_num_et, "field 'idcard_num_et'", EditText.class);
    target.more_detail_lin = Utils.findRequiredViewAsType(source, R.id.more_detail_lin, "field 'more_detail_lin'", LinearLayout.class);
    target.driver_license_iv = Utils.findRequiredViewAsType(source, R.id.driver_license_iv, "field 'driver_license_iv'", ImageView.class);
    target.driver_license_reauth_lin = Utils.findRequiredViewAsType(source, R.id.driver_license_reauth_lin, "field 'driver_license_reauth_lin'", LinearLayout.class);
    target.driver_license_message_lin = Utils.findRequiredViewAsType(source, R.id.driver_license_message_lin, "field 'driver_license_message_lin'", LinearLayout.class);
    target.driver_license_type_et = Utils.findRequiredViewAsType(source, R.id.driver_license_type_et, "field 'driver_license_type_et'", EditText.class);
    target.job_license_iv = Utils.findRequiredViewAsType(source, R.id.job_license_iv, "field 'job_license_iv'", ImageView.class);
    target.job_license_reauth_lin = Utils.findRequiredViewAsType(source, R.id.job_license_reauth_lin, "field 'job_license_reauth_lin'", LinearLayout.class);
    target.job_license_message_lin = Utils.findRequiredViewAsType(source, R.id.job_license_message_lin, "field 'job_license_message_lin'", LinearLayout.class);
    target.job_license_num_et = Utils.findRequiredViewAsType(source, R.id.job_license_num_et, "field 'job_license_num_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);
    // Notice panels are separate from the message panels above, so each can be shown or hidden on
    // its own.
    target.idcard_message_notice_lin = Utils.findRequiredViewAsType(source, R.id.idcard_message_notice_lin, "field 'idcard_message_notice_lin'", LinearLayout.class);
    target.driver_license_message_notice_lin = Utils.findRequiredViewAsType(source, R.id.driver_license_message_notice_lin, "field 'driver_license_message_notice_lin'", LinearLayout.class);
    target.job_license_message_notice_lin = Utils.findRequiredViewAsType(source, R.id.job_license_message_notice_lin, "field 'job_license_message_notice_lin'", LinearLayout.class);
    target.auth_state_lin = Utils.findRequiredViewAsType(source, R.id.auth_state_lin, "field 'auth_state_lin'", LinearLayout.class);
    target.state_title_tv = Utils.findRequiredViewAsType(source, R.id.state_title_tv, "field 'state_title_tv'", TextView.class);
    target.change_tv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'change_tv'", TextView.class);
    // The four underline views use findRequiredView, which checks only presence, so their fields
    // are plain Views and any view class with these ids is accepted.
    target.name_line = Utils.findRequiredView(source, R.id.name_line, "field 'name_line'");
    target.idcard_line = Utils.findRequiredView(source, R.id.idcard_line, "field 'idcard_line'");
    target.driver_license_type_line = Utils.findRequiredView(source, R.id.driver_license_type_line, "field 'driver_license_type_line'");
    target.job_license_line = Utils.findRequiredView(source, R.id.job_license_line, "field 'job_license_line'");
    // The camera-photo block has an image, its container, a retake text and a title.
    target.img_camera_photo = Utils.findRequiredViewAsType(source, R.id.img_camera_photo, "field 'img_camera_photo'", ImageView.class);
    target.ll_camera_photo_layout = Utils.findRequiredViewAsType(source, R.id.ll_camera_photo_layout, "field 'll_camera_photo_layout'", LinearLayout.class);
    target.tv_agin_photo = Utils.findRequiredViewAsType(source, R.id.tv_agin_photo, "field 'tv_agin_photo'", TextView.class);
    target.tv_camera_title = Utils.findRequiredViewAsType(source, R.id.tv_camera_title, "field 'tv_camera_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order, so the activity no longer
    // refers to these views after unbind.
    target.idcard_front_iv = null;
    target.face_reauth_lin = null;
    target.idcard_back_iv = null;
    target.back_reauth_lin = null;
    target.idcard_message_lin = null;
    target.name_et = null;
    target.idcard_num_et = null;
    target.more_detail_lin = null;
    target.driver_license_iv = null;
    target.driver_license_reauth_lin = null;
    target.driver_license_message_lin = null;
    target.driver_license_type_et = null;
    target.job_license_iv = null;
    target.job_license_reauth_lin = null;
    target.job_license_message_lin = null;
    target.job_license_num_et = null;
    target.next_tv = null;
    target.idcard_message_notice_lin = null;
    target.driver_license_message_notice_lin = null;
    target.job_license_message_notice_lin = null;
    target.auth_state_lin = null;
    target.state_title_tv = null;
    target.change_tv = null;
    target.name_line = null;
    target.idcard_line = null;
    target.driver_license_type_line = null;
    target.job_license_line = null;
    target.img_camera_photo = null;
    target.ll_camera_photo_layout = null;
    target.tv_agin_photo = null;
    target.tv_camera_title = null;
  }
}
