/*
 * Binds the seven views of ChangePassActivity from the given root view by resource ID and clears
 * them again on unbind. The constructor fills the public fields. unbind nulls them and can succeed
 * only once per binding, since it clears target first and throws on any later call.
 */
package com.alberen.driver.module.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
    public ChangePassActivity target;

    @UiThread
    public ChangePassActivity_ViewBinding(ChangePassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the ID is absent
        // or the view is of another type, so a layout lacking these IDs fails at bind time rather
        // than on first use.
        target.old_pass_et = Utils.findRequiredViewAsType(source, R.id.old_pass_et, "field 'old_pass_et'", EditText.class);
        target.new_pass_et = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'new_pass_et'", EditText.class);
        target.again_pass_et = Utils.findRequiredViewAsType(source, R.id.again_pass_et, "field 'again_pass_et'", EditText.class);
        target.sure_tv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sure_tv'", TextView.class);
        target.pass_state_iv = Utils.findRequiredViewAsType(source, R.id.pass_state_iv, "field 'pass_state_iv'", ImageView.class);
        target.new_pass_state_iv = Utils.findRequiredViewAsType(source, R.id.new_pass_state_iv, "field 'new_pass_state_iv'", ImageView.class);
        target.again_pass_state_iv = Utils.findRequiredViewAsType(source, R.id.again_pass_state_iv, "field 'again_pass_state_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePassActivity target = this.target;
        // A second unbind finds target already null and throws, so double unbinding is reported
        // instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.old_pass_et = null;
        target.new_pass_et = null;
        target.again_pass_et = null;
        target.sure_tv = null;
        target.pass_state_iv = null;
        target.new_pass_state_iv = null;
        target.again_pass_state_iv = null;
    }
}
