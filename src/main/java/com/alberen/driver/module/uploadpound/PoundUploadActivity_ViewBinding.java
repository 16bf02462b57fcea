/*
 * Looks up eight views of a PoundUploadActivity inside a given root view and stores each one in
 * the matching public field of that activity. unbind then clears those same fields again. The
 * constructor must run after the layout holding these ids is in place, and unbind may be called
 * only once per binding.
 */
package com.alberen.driver.module.uploadpound;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

public class PoundUploadActivity_ViewBinding implements Unbinder {
    public PoundUploadActivity target;

    @UiThread
    public PoundUploadActivity_ViewBinding(PoundUploadActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. A missing id or a view
        // of another type makes it throw, and the quoted field name goes into that error message.
        target.load_weight_et = Utils.findRequiredViewAsType(source, R.id.load_weight_et, "field 'load_weight_et'", EditText.class);
        target.load_weight_lin = Utils.findRequiredViewAsType(source, R.id.load_weight_lin, "field 'load_weight_lin'", LinearLayout.class);
        target.load_weight_type_tv = Utils.findRequiredViewAsType(source, R.id.load_weight_type_tv, "field 'load_weight_type_tv'", TextView.class);
        target.unload_iv_lin = Utils.findRequiredViewAsType(source, R.id.unload_iv_lin, "field 'unload_iv_lin'", LinearLayout.class);
        target.load_iv_type_tv = Utils.findRequiredViewAsType(source, R.id.load_iv_type_tv, "field 'load_iv_type_tv'", TextView.class);
        target.load_iv = Utils.findRequiredViewAsType(source, R.id.load_iv, "field 'load_iv'", ImageView.class);
        target.unload_iv = Utils.findRequiredViewAsType(source, R.id.unload_iv, "field 'unload_iv'", ImageView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing the views means a second
        // unbind hits the null check and throws instead of clearing twice.
        PoundUploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 代码注释：
        // 1.释放掉被绑定的View
        target.load_weight_et = null;
        target.load_weight_lin = null;
        target.load_weight_type_tv = null;
        target.unload_iv_lin = null;
        target.load_iv_type_tv = null;
        target.load_iv = null;
        target.unload_iv = null;
        target.submit_tv = null;
    }
}
