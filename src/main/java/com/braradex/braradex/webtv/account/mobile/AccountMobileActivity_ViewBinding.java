/*
 * Connects AccountMobileActivity's toolbar and subscription button fields to their views, and sets
 * them back to null on unbind. Each lookup fails with an error that names the field if the view is
 * missing or has the wrong type.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class AccountMobileActivity_ViewBinding implements Unbinder {
    private AccountMobileActivity target;

    @UiThread
    public AccountMobileActivity_ViewBinding(AccountMobileActivity target) {
        // With no root given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountMobileActivity_ViewBinding(AccountMobileActivity target, View source) {
        this.target = target;

        target.account_toolbar = Utils.findRequiredViewAsType(source, R.id.account_toolbar, "field 'account_toolbar'", Toolbar.class);
        target.toolbar_subscription_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_subscription_btn, "field 'toolbar_subscription_btn'", Button.class);
    }

    @Override
    public void unbind() {
        AccountMobileActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared first, so these
        // bindings cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account_toolbar = null;
        target.toolbar_subscription_btn = null;
    }
}
