/*
 * Binds DSelectCityAty's view fields to the views found in a layout. The constructor looks up each
 * id in source and assigns it with the expected type. If a view is missing or has another type, it
 * fails with an error that names the field. unbind later clears the same fields so the activity no
 * longer holds its views.
 */
package com.alberen.driver.module.search_line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;
import com.alberen.driver.utils.SideIndexBar;

public class DSelectCityAty_ViewBinding implements Unbinder {
  public DSelectCityAty target;

  @UiThread
  public DSelectCityAty_ViewBinding(DSelectCityAty target, View source) {
    // target is kept only so that unbind can reach the same fields later.
    this.target = target;

    target.selectCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_city_recycler_view, "field 'selectCityRecyclerView'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.overlay_location, "field 'mOverlayTextView'", TextView.class);
    target.provinceTitleView = Utils.findRequiredViewAsType(source, R.id.province_title, "field 'provinceTitleView'", TextView.class);
    target.cityTitleView = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'cityTitleView'", TextView.class);
    target.areaTitleView = Utils.findRequiredViewAsType(source, R.id.area_title, "field 'areaTitleView'", TextView.class);
    target.confirmCityTextView = Utils.findRequiredViewAsType(source, R.id.select_city_confirm_tv, "field 'confirmCityTextView'", TextView.class);
    target.closeSelectCity = Utils.findRequiredViewAsType(source, R.id.close_select_city, "field 'closeSelectCity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSelectCityAty target = this.target;
    // A second unbind is rejected here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCityRecyclerView = null;
    target.sideIndexBar = null;
    target.mOverlayTextView = null;
    target.provinceTitleView = null;
    target.cityTitleView = null;
    target.areaTitleView = null;
    target.confirmCityTextView = null;
    target.closeSelectCity = null;
  }
}
