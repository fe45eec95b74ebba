/*
 * Binds the home-feed screen's inflated views to fields and tracks whether a binding pass is
 * pending. The public constructor maps the view tree into an array by slot. The private
 * constructor hands four slots to the base class, then tags the root and calls invalidateAll. The
 * layout declares no variables, so setVariable accepts no id, onFieldChange reports no change, and
 * executeBindings only clears the flags under the same lock that invalidateAll and
 * hasPendingBindings use.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no variables, so there is nothing to bind: 0x1 only marks the first pass.
 */
public class FragmentHomeFeedBindingImpl extends FragmentHomeFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the four ids take slots 1 to 4; for example progress_bar lands in
        // slot 4 and reaches the base class as its fourth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.login_toolbar_title, 1);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.home_feed_swipe_refresh, 2);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.home_feed_linear, 3);
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.progress_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the array to slots 0 to 4, matching the largest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means an invalidateAll that runs during the pass sets its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
