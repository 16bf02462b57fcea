/*
 * Binds the eight views used by SettingActivity from the given root view by resource ID and nulls
 * them on unbind. SettingActivity's initData and initView dereference these fields, so they need a
 * completed binding. unbind succeeds once per binding and throws IllegalStateException on any
 * later call.
 */
package com.alberen.driver.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the ID is missing from the
        // layout or the view is not the requested LinearLayout or TextView, so a mismatched layout
        // fails while binding.
        target.ll_private_policy = Utils.findRequiredViewAsType(source, R.id.ll_private_policy, "field 'll_private_policy'", LinearLayout.class);
        target.change_pass_lin = Utils.findRequiredViewAsType(source, R.id.change_pass_lin, "field 'change_pass_lin'", LinearLayout.class);
        target.suggest_lin = Utils.findRequiredViewAsType(source, R.id.suggest_lin, "field 'suggest_lin'", LinearLayout.class);
        target.clean_cache_lin = Utils.findRequiredViewAsType(source, R.id.clean_cache_lin, "field 'clean_cache_lin'", LinearLayout.class);
        target.about_lin = Utils.findRequiredViewAsType(source, R.id.about_lin, "field 'about_lin'", LinearLayout.class);
        target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
        target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
        target.exit_tv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exit_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above catches every later unbind
        // call.
        this.target = null;

        target.ll_private_policy = null;
        target.change_pass_lin = null;
        target.suggest_lin = null;
        target.clean_cache_lin = null;
        target.about_lin = null;
        target.cache_tv = null;
        target.version_tv = null;
        target.exit_tv = null;
    }
}
