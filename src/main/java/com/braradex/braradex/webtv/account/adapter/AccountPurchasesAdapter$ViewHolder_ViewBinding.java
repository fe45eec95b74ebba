/*
 * Binds the four TextView fields of an AccountPurchasesAdapter.ViewHolder to the views with
 * matching ids inside a row's view, and clears them again on unbind.
 */
package com.braradex.braradex.webtv.account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class AccountPurchasesAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AccountPurchasesAdapter.ViewHolder target;

    public AccountPurchasesAdapter$ViewHolder_ViewBinding(AccountPurchasesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or its view is not a
        // TextView, so a row layout lacking any of the four ids cannot be bound.
        target.account_purchases_combo = Utils.findRequiredViewAsType(source, R.id.account_purchases_combo, "field 'account_purchases_combo'", TextView.class);
        target.account_purchases_distributor = Utils.findRequiredViewAsType(source, R.id.account_purchases_distributor, "field 'account_purchases_distributor'", TextView.class);
        target.account_purchases_date = Utils.findRequiredViewAsType(source, R.id.account_purchases_date, "field 'account_purchases_date'", TextView.class);
        target.account_purchases_duration = Utils.findRequiredViewAsType(source, R.id.account_purchases_duration, "field 'account_purchases_duration'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountPurchasesAdapter.ViewHolder target = this.target;
        // unbind may run only once: the target is nulled before the fields are cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account_purchases_combo = null;
        target.account_purchases_distributor = null;
        target.account_purchases_date = null;
        target.account_purchases_duration = null;
    }
}
