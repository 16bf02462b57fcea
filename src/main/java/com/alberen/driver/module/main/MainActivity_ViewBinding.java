/*
 * Connects MainActivity's fields to views in its layout by id, and unbind() clears them again. The
 * constructor binds a drawer, a swipe-refresh container, cards, labels, images, a pie chart, a
 * star-rating view and several layouts; unbind() nulls the same set of fields. The activity can
 * use these fields only between construction and unbind().
 */
package com.alberen.driver.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.alberen.driver.R;
import com.alberen.driver.utils.StarRatingView;

/**
 * Holds the bound activity until unbind() is called; after that target is null and the binding
 * cannot be used again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each call finds the view under source by id, casts it to the given class and assigns it to
    // the activity field; a missing id makes the required lookup throw, naming the field in its
    // message.
    target.main_drawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'main_drawer'", DrawerLayout.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.empty_lin = Utils.findRequiredViewAsType(source, R.id.empty_lin, "field 'empty_lin'", LinearLayout.class);
    target.auth_cv = Utils.findRequiredViewAsType(source, R.id.auth_cv, "field 'auth_cv'", CardView.class);
    target.main_auth_tv = Utils.findRequiredViewAsType(source, R.id.main_auth_tv, "field 'main_auth_tv'", TextView.class);
    target.load_cv = Utils.findRequiredViewAsType(source, R.id.load_cv, "field 'load_cv'", CardView.class);
    target.operate_title_tv = Utils.findRequiredViewAsType(source, R.id.operate_title_tv, "field 'operate_title_tv'", TextView.class);
    target.operate_content_tv = Utils.findRequiredViewAsType(source, R.id.operate_content_tv, "field 'operate_content_tv'", TextView.class);
    target.operate_btn_tv = Utils.findRequiredViewAsType(source, R.id.operate_btn_tv, "field 'operate_btn_tv'", TextView.class);
    target.scan_iv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scan_iv'", ImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.auth_state_lin = Utils.findRequiredViewAsType(source, R.id.auth_state_lin, "field 'auth_state_lin'", LinearLayout.class);
    target.go_auth_tv = Utils.findRequiredViewAsType(source, R.id.go_auth_tv, "field 'go_auth_tv'", TextView.class);
    target.auth_lin = Utils.findRequiredViewAsType(source, R.id.auth_lin, "field 'auth_lin'", LinearLayout.class);
    target.bankcard_lin = Utils.findRequiredViewAsType(source, R.id.bankcard_lin, "field 'bankcard_lin'", LinearLayout.class);
    target.car_manage_lin = Utils.findRequiredViewAsType(source, R.id.car_manage_lin, "field 'car_manage_lin'", LinearLayout.class);
    target.message_lin = Utils.findRequiredViewAsType(source, R.id.message_lin, "field 'message_lin'", LinearLayout.class);
    target.settling_lin = Utils.findRequiredViewAsType(source, R.id.settling_lin, "field 'settling_lin'", LinearLayout.class);
    target.change_car_lin = Utils.findRequiredViewAsType(source, R.id.change_car_lin, "field 'change_car_lin'", LinearLayout.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
    // The swipe-refresh container is bound like any other view; it is set up only in MainActivity.
    target.main_srl = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'main_srl'", SwipeRefreshLayout.class);
    target.sign_state_iv = Utils.findRequiredViewAsType(source, R.id.sign_state_iv, "field 'sign_state_iv'", ImageView.class);
    // PieChart comes from the MPAndroidChart library; here it is only located and cast, not
    // configured.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.order_detail_tv = Utils.findRequiredViewAsType(source, R.id.order_detail_tv, "field 'order_detail_tv'", TextView.class);
    target.wait_translate_cv = Utils.findRequiredViewAsType(source, R.id.wait_translate_cv, "field 'wait_translate_cv'", CardView.class);
    target.wait_translate_lable_tv = Utils.findRequiredViewAsType(source, R.id.wait_translate_lable_tv, "field 'wait_translate_lable_tv'", TextView.class);
    target.translate_time_tv = Utils.findRequiredViewAsType(source, R.id.translate_time_tv, "field 'translate_time_tv'", TextView.class);
    target.load_tv = Utils.findRequiredViewAsType(source, R.id.load_tv, "field 'load_tv'", TextView.class);
    target.unload_tv = Utils.findRequiredViewAsType(source, R.id.unload_tv, "field 'unload_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    target.img_transport = Utils.findRequiredViewAsType(source, R.id.img_transport, "field 'img_transport'", ImageView.class);
    // StarRatingView is a view class from the app's utils package, so the view in the layout must
    // be of that class or a subclass for the cast to succeed.
    target.start_score = Utils.findRequiredViewAsType(source, R.id.start_score, "field 'start_score'", StarRatingView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ll_settling_supervise_layout = Utils.findRequiredViewAsType(source, R.id.ll_settling_supervise_layout, "field 'll_settling_supervise_layout'", LinearLayout.class);
    // A ConstraintLayout is bound here, while the neighbouring containers are LinearLayout or
    // CardView; each declared class must match what the layout inflates.
    target.cl_insure_layout = Utils.findRequiredViewAsType(source, R.id.cl_insure_layout, "field 'cl_insure_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first so the fields can still be cleared after the member is
    // nulled.
    MainActivity target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here in the same order, so the
    // activity holds no view references after unbinding.
    target.main_drawer = null;
    target.head_iv = null;
    target.empty_lin = null;
    target.auth_cv = null;
    target.main_auth_tv = null;
    target.load_cv = null;
    target.operate_title_tv = null;
    target.operate_content_tv = null;
    target.operate_btn_tv = null;
    target.scan_iv = null;
    target.phone_tv = null;
    target.name_tv = null;
    target.auth_state_lin = null;
    target.go_auth_tv = null;
    target.auth_lin = null;
    target.bankcard_lin = null;
    target.car_manage_lin = null;
    target.message_lin = null;
    target.settling_lin = null;
    target.change_car_lin = null;
    target.car_num_tv = null;
    target.money_tv = null;
    target.detail_tv = null;
    target.main_srl = null;
    target.sign_state_iv = null;
    target.chart = null;
    target.order_detail_tv = null;
    target.wait_translate_cv = null;
    target.wait_translate_lable_tv = null;
    target.translate_time_tv = null;
    target.load_tv = null;
    target.unload_tv = null;
    target.price_tv = null;
    target.more_tv = null;
    target.img_transport = null;
    target.start_score = null;
    target.tv_score = null;
    target.ll_settling_supervise_layout = null;
    // This is the last field the constructor binds, so nothing bound by this class stays set once
    // unbind() returns.
    target.cl_insure_layout = null;
  }
}
