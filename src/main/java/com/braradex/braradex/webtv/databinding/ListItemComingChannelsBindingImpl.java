/*
 * Concrete binding for the coming-channels row: the constructor locates the row's seven views,
 * hands six to the abstract parent, keeps the root LinearLayout, then marks everything dirty. The
 * HomeFeedComingChannels value is only kept in its field. Setting it raises no dirty bit, and
 * executeBindings only clears the flags, so no view content is written from it here.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braradex.kbtreasures.mobile.R;

public class ListItemComingChannelsBindingImpl extends ListItemComingChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 1 to 6 are found by id and slot 0 is the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_coming_channel_title, 1);
        sViewsWithIds.put(R.id.feed_epg_icon, 2);
        sViewsWithIds.put(R.id.feed_channel_schedule_linear, 3);
        sViewsWithIds.put(R.id.feed_channel_schedule_icon, 4);
        sViewsWithIds.put(R.id.feed_channel_schedule_label, 5);
        sViewsWithIds.put(R.id.feed_channel_info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemComingChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 slots; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemComingChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass starts only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // Id 5 routes to the HomeFeedComingChannels setter; any other id leaves state unchanged
        // and returns false, telling the caller the variable was not accepted.
        if (5 == variableId) {
            setHomeFeedComingChannels((com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFeedComingChannels(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels HomeFeedComingChannels) {
        // Stores the value only; no dirty flag is set and no rebind is requested.
        this.mHomeFeedComingChannels = HomeFeedComingChannels;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole binding pass; nothing is read from
            // mHomeFeedComingChannels.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
