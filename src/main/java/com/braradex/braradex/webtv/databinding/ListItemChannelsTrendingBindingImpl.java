/*
 * Binds a trending-channel row. It takes the first entry of the item's channel EPG list, shows
 * that entry's icon URL in the poster through bindImageFromUrl and its title in the text view, and
 * attaches the click listener to the inner card. The two setters set separate dirty bits, 0x1 for
 * the listener and 0x2 for the item, and invalidateAll sets 0x4. executeBindings checks each group
 * of views against its own mask, so changing one variable does not rewrite the views that depend
 * only on the other.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemChannelsTrendingBindingImpl extends ListItemChannelsTrendingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is found by id, in slot 4. Nothing here changes its state.
        sViewsWithIds.put(com.braradex.kbtreasures.mobile.R.id.feed_channel_progress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;

    public ListItemChannelsTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root LinearLayout, 1 the title, 2 the card, 3 the poster and 4
        // the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemChannelsTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.feedChannelTrendingPoster.setTag(null);
        this.feedChannelTrendingTitle.setTag(null);
        // The root layout and the card are kept in private fields, and the card is later given the
        // click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 falls in both masks, 0x6 and 0x5, so the first pass
                // sets the image, the title and the listener.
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
        // Id 3 maps to the click listener and id 4 to the channel item. Any other id returns
        // false.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setHomeFeedChannelsTrending((com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg) variable);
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
            // The listener's bit is 0x1, which only the 0x5 mask checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHomeFeedChannelsTrending(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg HomeFeedChannelsTrending) {
        this.mHomeFeedChannelsTrending = HomeFeedChannelsTrending;
        synchronized(this) {
            // The item's bit is 0x2, which only the 0x6 mask checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String feedChannelItemImageUrl = null;
        com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg homeFeedChannelsTrending = mHomeFeedChannelsTrending;
        com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData channelData = null;
        java.util.List<com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData> homeFeedChannelsTrendingEpgData = null;
        java.lang.String channelData1Title = null;

        // This group runs when the item changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (homeFeedChannelsTrending != null) {
                    // read homeFeedChannelsTrending.channelEpgData
                    homeFeedChannelsTrendingEpgData = homeFeedChannelsTrending.getChannelEpgData();
                }


                // getFromList returns null for a null list or an out-of-range index, so an empty
                // EPG list leaves channelData null.
                if (homeFeedChannelsTrendingEpgData != null) {
                    // read homeFeedChannelsTrending.channelEpgData.get(0)
                    channelData = getFromList(homeFeedChannelsTrendingEpgData, 0);
                }
                // If the item, its list or the first entry is missing, the URL and title stay null
                // and the views receive null.
                if (channelData != null) {
                    // read channelEpgData.get(0).iconUrl and .title
                    feedChannelItemImageUrl = channelData.getIconUrl();
                    channelData1Title = channelData.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.feedChannelTrendingPoster, feedChannelItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedChannelTrendingTitle, channelData1Title);
        }
        // For example, setClickListener alone leaves the flags at 0x1. That gives 0x1 & 0x6 = 0,
        // so the image and title are skipped, and 0x1 & 0x5 = 1, so the listener is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener goes on the inner card, not the root LinearLayout, so only taps on the
            // card reach it.
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): homeFeedChannelsTrending
        flag 2 (0x4L): null
    flag mapping end*/
}
