/*
 * Binds 29 views of the waybill detail layout to the matching public fields of
 * WayBillOrderDetailActivity, and sets the same 29 fields back to null on unbind. The constructor
 * has to run before the activity uses these fields, because its click subscriptions and
 * showOrderDetail read them directly; after unbind those reads would find null.
 */
package com.alberen.driver.module.waybill_orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alberen.driver.R;

public class WayBillOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and uses that null to reject a second call.
     */
    public WayBillOrderDetailActivity target;

    @UiThread
    public WayBillOrderDetailActivity_ViewBinding(WayBillOrderDetailActivity target, View source) {
        // Views are looked up inside source, so source must be the root that contains every id
        // below.
        this.target = target;

        // Each call finds a view by id and casts it to the class given. A missing id or a
        // different view type throws with the quoted field named in the message, and the throw
        // stops the remaining lookups.
        target.owner_tv = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'owner_tv'", TextView.class);
        target.load_name_tv = Utils.findRequiredViewAsType(source, R.id.load_name_tv, "field 'load_name_tv'", TextView.class);
        target.load_add_tv = Utils.findRequiredViewAsType(source, R.id.load_add_tv, "field 'load_add_tv'", TextView.class);
        target.unload_name_tv = Utils.findRequiredViewAsType(source, R.id.unload_name_tv, "field 'unload_name_tv'", TextView.class);
        target.unload_add_tv = Utils.findRequiredViewAsType(source, R.id.unload_add_tv, "field 'unload_add_tv'", TextView.class);
        target.goods_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goods_name_tv'", TextView.class);
        target.goods_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goods_price_tv'", TextView.class);
        target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
        // The two rule tabs, the panel and the four punish views are the click sources and targets
        // of the activity's rule panel toggling, so each must exist in the layout for those
        // handlers to work.
        target.over_rule_tv = Utils.findRequiredViewAsType(source, R.id.over_rule_tv, "field 'over_rule_tv'", TextView.class);
        target.less_rule_tv = Utils.findRequiredViewAsType(source, R.id.less_rule_tv, "field 'less_rule_tv'", TextView.class);
        target.rule_lin = Utils.findRequiredViewAsType(source, R.id.rule_lin, "field 'rule_lin'", LinearLayout.class);
        target.punish_method_tv = Utils.findRequiredViewAsType(source, R.id.punish_method_tv, "field 'punish_method_tv'", TextView.class);
        target.punish_free_tv = Utils.findRequiredViewAsType(source, R.id.punish_free_tv, "field 'punish_free_tv'", TextView.class);
        target.punish_type_tv = Utils.findRequiredViewAsType(source, R.id.punish_type_tv, "field 'punish_type_tv'", TextView.class);
        target.punish_fixed_tv = Utils.findRequiredViewAsType(source, R.id.punish_fixed_tv, "field 'punish_fixed_tv'", TextView.class);
        // Both contact views carry the contact names and also serve as the throttled click sources
        // that open the phone popups.
        target.load_contacts_tv = Utils.findRequiredViewAsType(source, R.id.load_contacts_tv, "field 'load_contacts_tv'", TextView.class);
        target.unload_contacts_tv = Utils.findRequiredViewAsType(source, R.id.unload_contacts_tv, "field 'unload_contacts_tv'", TextView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.main_sv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'main_sv'", ScrollView.class);
        target.ll_truck_layout = Utils.findRequiredViewAsType(source, R.id.ll_truck_layout, "field 'll_truck_layout'", LinearLayout.class);
        // tvTruck and the two money views receive the loading way and the loading and unloading
        // amounts in showOrderDetail.
        target.tvTruck = Utils.findRequiredViewAsType(source, R.id.tvTruck, "field 'tvTruck'", TextView.class);
        target.tv_truck_money = Utils.findRequiredViewAsType(source, R.id.tv_truck_money, "field 'tv_truck_money'", TextView.class);
        target.ll_load_layout = Utils.findRequiredViewAsType(source, R.id.ll_load_layout, "field 'll_load_layout'", LinearLayout.class);
        target.ll_unload_layout = Utils.findRequiredViewAsType(source, R.id.ll_unload_layout, "field 'll_unload_layout'", LinearLayout.class);
        target.tv_untruck_money = Utils.findRequiredViewAsType(source, R.id.tv_untruck_money, "field 'tv_untruck_money'", TextView.class);
        // These four receive the end time, arrive validity, receive validity and creation time of
        // the order.
        target.tv_out_time = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tv_out_time'", TextView.class);
        target.tv_last_send_time = Utils.findRequiredViewAsType(source, R.id.tv_last_send_time, "field 'tv_last_send_time'", TextView.class);
        target.tv_get_order = Utils.findRequiredViewAsType(source, R.id.tv_get_order, "field 'tv_get_order'", TextView.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WayBillOrderDetailActivity target = this.target;
        // A second unbind lands here and throws, because the first one has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 代码注释：
        // 1.释放掉被绑定的View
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
        target.load_contacts_tv = null;
        target.unload_contacts_tv = null;
        target.cancel_tv = null;
        target.main_sv = null;
        target.ll_truck_layout = null;
        target.tvTruck = null;
        target.tv_truck_money = null;
        target.ll_load_layout = null;
        target.ll_unload_layout = null;
        target.tv_untruck_money = null;
        target.tv_out_time = null;
        target.tv_last_send_time = null;
        target.tv_get_order = null;
        target.tv_send_time = null;
    }
}
