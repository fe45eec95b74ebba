/*
 * Copies the fields of an AccountPurchases item into five text views inside a card.
 * setAccountPurchase stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 to force a full refresh. When executeBindings later runs, it takes
 * and clears the bits under the object's lock. It reads the item's getters only if the item is
 * non-null, then pushes the strings into the views through TextViewBindingAdapter.setText.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemAccountPurchasesBindingImpl extends ListItemAccountPurchasesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no bound expression are found by resource id. Each value is the slot
        // that view takes in the bindings array, here slots 6 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView12, 6);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView18, 7);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView20, 8);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView22, 9);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.textView23, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemAccountPurchasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array. Slot 0 is the root card, slots 1 to 5 are the bound
        // text views, and slots 6 to 10 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemAccountPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // textView14 comes from slot 1 while textView12 comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.accountDistributorEmail.setTag(null);
        this.accountPurchaseDate.setTag(null);
        this.accountPurchaseDuration.setTag(null);
        this.accountUsername.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed with the full-refresh bit. Because
                // executeBindings tests the mask 0x3, this bit alone updates every view.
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
        // Only variable id 1 is accepted. Any other id returns false and leaves the value unused,
        // which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setAccountPurchase((com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountPurchase(@Nullable com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases AccountPurchase) {
        this.mAccountPurchase = AccountPurchase;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit, so after invalidateAll the flags become 0x3
            // rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the setters' lock means any bit set after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountPurchaseDistributorName = null;
        java.lang.String accountPurchaseUsername = null;
        java.lang.String accountPurchaseSaleDate = null;
        java.lang.String accountPurchaseComboTime = null;
        com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases accountPurchase = mAccountPurchase;
        java.lang.String accountPurchaseComboName = null;

        // For example, flags 0x1 (item set) and 0x2 (invalidateAll) each give a non-zero result
        // with 0x3, so the getters run. Flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, so the views get null text and do not
                // keep the previous values.
                if (accountPurchase != null) {
                    // read accountPurchase.distributorName
                    accountPurchaseDistributorName = accountPurchase.getDistributorName();
                    // read accountPurchase.username
                    accountPurchaseUsername = accountPurchase.getUsername();
                    // read accountPurchase.saleDate
                    accountPurchaseSaleDate = accountPurchase.getSaleDate();
                    // read accountPurchase.comboDuration
                    accountPurchaseComboTime = accountPurchase.getComboDuration();
                    // read accountPurchase.comboName
                    accountPurchaseComboName = accountPurchase.getComboName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The distributor name goes to accountDistributorEmail, the combo duration to
            // accountPurchaseDuration and the combo name to textView14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDistributorEmail, accountPurchaseDistributorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountPurchaseDate, accountPurchaseSaleDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountPurchaseDuration, accountPurchaseComboTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountUsername, accountPurchaseUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, accountPurchaseComboName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountPurchase
        flag 1 (0x2L): null
    flag mapping end*/
}
