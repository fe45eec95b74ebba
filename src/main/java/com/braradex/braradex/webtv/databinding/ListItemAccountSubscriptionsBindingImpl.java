/*
 * Shows the package name of an AccountSubscription in one text view of a card. The other five text
 * views, including the start and end date views, are found by id but receive no value here.
 * setAccountSubscription stores the item, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2 for a full refresh. executeBindings takes and clears those bits under
 * the object's lock, then writes the text.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemAccountSubscriptionsBindingImpl extends ListItemAccountSubscriptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are slots in the bindings array. The start and end date views, at slots 4 and
        // 6, are looked up by id only, so nothing in this binding writes text to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView12, 2);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView18, 3);
        sViewsWithIds.put(com.braradex.kbtreasures.mobile.R.id.account_subscription_start_date, 4);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView20, 5);
        sViewsWithIds.put(com.braradex.kbtreasures.mobile.R.id.account_subscription_end_date, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemAccountSubscriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: the root card in slot 0, the one bound view in slot 1, and
        // the id-only views in slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemAccountSubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass's parameter order. The end date comes from slot 6, the
        // start date from slot 4 and textView14 from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // textView14 is the only text view with a bound expression, so it is the only one whose
        // lookup tag is cleared.
        this.textView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit still passes the 0x3 test in executeBindings,
                // so the first pass writes textView14.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves the value unused.
        if (2 == variableId) {
            setAccountSubscription((com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountSubscription(@Nullable com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription AccountSubscription) {
        this.mAccountSubscription = AccountSubscription;
        synchronized(this) {
            // ORing keeps any pending full-refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a bit set after this snapshot survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountSubscriptionPackageName = null;
        com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription accountSubscription = mAccountSubscription;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null subscription the package name stays null, so textView14 gets null
                // text.
                if (accountSubscription != null) {
                    // read accountSubscription.packageName
                    accountSubscriptionPackageName = accountSubscription.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, accountSubscriptionPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountSubscription
        flag 1 (0x2L): null
    flag mapping end*/
}
