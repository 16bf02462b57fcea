/*
 * Binds the order-detail screen's views to public fields of an OrderDetailActivity. The
 * constructor looks up each view by its layout id inside a given root view and stores it in the
 * matching field. unbind later sets every one of those fields back to null. Both methods cover the
 * same list of fields, so a field added to one must be added to the other. Between the two calls
 * the activity reads its views through these fields; after unbind they are null.
 */
package com.alberen.driver.module.order_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

/**
 * Serves one activity from construction until unbind, and can be unbound only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings are
     * already released.
     */
    public OrderDetailActivity target;

    /**
     * Must run on the UI thread. Lookups run in field order, and each one throws if source has no
     * view with that id or the view has another type. A failed lookup therefore leaves the earlier
     * fields filled and the later ones unset.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.owner_tv = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'owner_tv'", TextView.class);
        target.load_name_tv = Utils.findRequiredViewAsType(source, R.id.load_name_tv, "field 'load_name_tv'", TextView.class);
        target.load_add_tv = Utils.findRequiredViewAsType(source, R.id.load_add_tv, "field 'load_add_tv'", TextView.class);
        target.unload_name_tv = Utils.findRequiredViewAsType(source, R.id.unload_name_tv, "field 'unload_name_tv'", TextView.class);
        target.unload_add_tv = Utils.findRequiredViewAsType(source, R.id.unload_add_tv, "field 'unload_add_tv'", TextView.class);
        target.goods_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goods_name_tv'", TextView.class);
        target.goods_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goods_price_tv'", TextView.class);
        target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
        target.over_rule_tv = Utils.findRequiredViewAsType(source, R.id.over_rule_tv, "field 'over_rule_tv'", TextView.class);
        target.less_rule_tv = Utils.findRequiredViewAsType(source, R.id.less_rule_tv, "field 'less_rule_tv'", TextView.class);
        // Every view bound here is a TextView except this LinearLayout and the ScrollView further
        // down.
        target.rule_lin = Utils.findRequiredViewAsType(source, R.id.rule_lin, "field 'rule_lin'", LinearLayout.class);
        target.punish_method_tv = Utils.findRequiredViewAsType(source, R.id.punish_method_tv, "field 'punish_method_tv'", TextView.class);
        target.punish_free_tv = Utils.findRequiredViewAsType(source, R.id.punish_free_tv, "field 'punish_free_tv'", TextView.class);
        target.punish_type_tv = Utils.findRequiredViewAsType(source, R.id.punish_type_tv, "field 'punish_type_tv'", TextView.class);
        target.punish_fixed_tv = Utils.findRequiredViewAsType(source, R.id.punish_fixed_tv, "field 'punish_fixed_tv'", TextView.class);
        target.freight_0_tv = Utils.findRequiredViewAsType(source, R.id.freight_0_tv, "field 'freight_0_tv'", TextView.class);
        target.load_contacts_tv = Utils.findRequiredViewAsType(source, R.id.load_contacts_tv, "field 'load_contacts_tv'", TextView.class);
        target.unload_contacts_tv = Utils.findRequiredViewAsType(source, R.id.unload_contacts_tv, "field 'unload_contacts_tv'", TextView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.main_sv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'main_sv'", ScrollView.class);
        target.tv_load_type = Utils.findRequiredViewAsType(source, R.id.tv_load_type, "field 'tv_load_type'", TextView.class);
        target.tv_load_money = Utils.findRequiredViewAsType(source, R.id.tv_load_money, "field 'tv_load_money'", TextView.class);
        target.tv_unload_money = Utils.findRequiredViewAsType(source, R.id.tv_unload_money, "field 'tv_unload_money'", TextView.class);
    }

    /**
     * Subclasses that override this method must call it.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // On a second call target is already null, so the call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above trips on any later call even if clearing
        // the fields below stops partway.
        this.target = null;

        // Dropping each view reference lets the views go with their layout even if the activity
        // object lives on. Code that reads these fields after this point gets null.
        target.tv_order_number = null;
        target.owner_tv = null;
        target.load_name_tv = null;
        target.load_add_tv = null;
        target.unload_name_tv = null;
        target.unload_add_tv = null;
        target.goods_name_tv = null;
        target.goods_price_tv = null;
        target.freight_tv = null;
        target.over_rule_tv = null;
        target.less_rule_tv = null;
        target.rule_lin = null;
        target.punish_method_tv = null;
        target.punish_free_tv = null;
        target.punish_type_tv = null;
        target.punish_fixed_tv = null;
        target.freight_0_tv = null;
        target.load_contacts_tv = null;
        target.unload_contacts_tv = null;
        target.cancel_tv = null;
        target.main_sv = null;
        target.tv_load_type = null;
        target.tv_load_money = null;
        target.tv_unload_money = null;
    }
}
