/*
 * Binds the single WebView of PdfReaderActivity by its layout id and clears it again on unbind. A
 * missing or mistyped view makes the constructor throw, and a second unbind throws.
 */
package com.alberen.driver.module.pdfreader;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class PdfReaderActivity_ViewBinding implements Unbinder {
  public PdfReaderActivity target;

  @UiThread
  public PdfReaderActivity_ViewBinding(PdfReaderActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A null target means unbind has already run once, and the check below rejects the repeat.
    PdfReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
