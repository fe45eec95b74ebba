/*
 * Binds one TV channel card: the click listener goes onto the root card view, and the channel's
 * icon URL goes to bindImageFromUrl for the poster image. Each setter stores its value, sets a
 * dirty bit under the object's lock and asks for a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose inputs changed.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag bits: 0x1 is the click listener, 0x2 is the channel, and 0x4 marks everything stale.
 */
public class ListItemTvChannelsBindingImpl extends ListItemTvChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings collects the layout's views into a two-slot array, with the root card at index 0
     * and the poster image at index 1, which the private constructor casts.
     */
    public ListItemTvChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTvChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.feedTvChannelPoster.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the card gets its listener and image even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bit, and nothing is
                // lost, because 0x4 matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids other than 3 and 9 change nothing and report false; a variable of the wrong type
        // makes the cast throw ClassCastException.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setHomeFeedTvChannels((com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHomeFeedTvChannels(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels HomeFeedTvChannels) {
        this.mHomeFeedTvChannels = HomeFeedTvChannels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels homeFeedTvChannels = mHomeFeedTvChannels;
        java.lang.String homeFeedTvChannelsIconUrl = null;

        // 0x6 means the channel changed or everything is stale: 0x2 reads the icon URL, while 0x1
        // alone skips it, and a null channel leaves the URL null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (homeFeedTvChannels != null) {
                    // read homeFeedTvChannels.iconUrl
                    homeFeedTvChannelsIconUrl = homeFeedTvChannels.getIconUrl();
                }
        }
        // 0x5 means the listener changed or everything is stale; after setClickListener alone
        // (0x1) only the listener is reapplied and the image is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.feedTvChannelPoster, homeFeedTvChannelsIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
