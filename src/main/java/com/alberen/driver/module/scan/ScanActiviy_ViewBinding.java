/*
 * Binds the scan screen's four views: the constructor looks up each id in the given root view and
 * assigns it to the matching ScanActiviy field, and unbind clears them again.
 */
package com.alberen.driver.module.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class ScanActiviy_ViewBinding implements Unbinder {
  public ScanActiviy target;

  @UiThread
  public ScanActiviy_ViewBinding(ScanActiviy target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.flashlight_lin = Utils.findRequiredViewAsType(source, R.id.flashlight_lin, "field 'flashlight_lin'", LinearLayout.class);
    target.album_lin = Utils.findRequiredViewAsType(source, R.id.album_lin, "field 'album_lin'", LinearLayout.class);
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
    target.flashlight_iv = Utils.findRequiredViewAsType(source, R.id.flashlight_iv, "field 'flashlight_iv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScanActiviy target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashlight_lin = null;
    target.album_lin = null;
    target.close_iv = null;
    target.flashlight_iv = null;
  }
}
