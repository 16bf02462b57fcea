/*
 * Connects AddBankCardActivity's view fields to views found by id under a given root, and later
 * clears them. The constructor assigns each field through Butter Knife's findRequiredViewAsType,
 * which throws when a view is missing or of the wrong type. The description string names the field
 * in that error. unbind releases the activity and nulls every bound field.
 */
package com.alberen.driver.module.addbankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alberen.driver.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    public AddBankCardActivity target;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        target.owner_tv = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'owner_tv'", TextView.class);
        target.use_phone_tv = Utils.findRequiredViewAsType(source, R.id.use_phone_tv, "field 'use_phone_tv'", TextView.class);
        target.card_owner_et = Utils.findRequiredViewAsType(source, R.id.card_owner_et, "field 'card_owner_et'", EditText.class);
        target.idcard_num_et = Utils.findRequiredViewAsType(source, R.id.idcard_num_et, "field 'idcard_num_et'", EditText.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.card_num_et = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'card_num_et'", EditText.class);
        target.bank_tv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bank_tv'", TextView.class);
        target.sure_tv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works once. The first call clears target, so a second call finds null and throws
        // instead of touching the fields again. target is nulled before the fields, so the binding
        // itself stops holding the activity.
        AddBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.owner_tv = null;
        target.use_phone_tv = null;
        target.card_owner_et = null;
        target.idcard_num_et = null;
        target.phone_et = null;
        target.card_num_et = null;
        target.bank_tv = null;
        target.sure_tv = null;
    }
}
