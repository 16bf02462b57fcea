/*
 * Finds the list and the swipe-refresh container of WaitTranslateActivity in a root view, stores
 * them in its public fields, and clears them again on unbind.
 */
package com.alberen.driver.module.wait_translate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

public class WaitTranslateActivity_ViewBinding implements Unbinder {
    public WaitTranslateActivity target;

    @UiThread
    public WaitTranslateActivity_ViewBinding(WaitTranslateActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in the message.
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing the fields means a repeated unbind fails the null check
        // and throws.
        WaitTranslateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 代码注释：
        // 1.释放掉被绑定的View
        target.srfLayout = null;
        target.list_rv = null;
    }
}
