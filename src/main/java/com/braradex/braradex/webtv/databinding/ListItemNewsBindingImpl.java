/*
 * Binds one news card: the image, title and source come from the news item, and the click listener
 * goes on the card root. Both setters and setVariable feed the same fields, and each setter ORs in
 * its bit and requests a rebind. executeBindings snapshots and clears the flags under the lock. It
 * reads the item only when bit 0x2 or 0x4 is set, and writes the listener only when bit 0x1 or 0x4
 * is set.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag bits: 0x1 is the click listener, 0x2 is the news item, and 0x4 marks everything stale. The timestamp is filled by the adapter.
 */
public class ListItemNewsBindingImpl extends ListItemNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the timestamp, which has no bound value, needs an id entry; the other three child
        // views fill slots 1 to 3 during mapBindings.
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.news_timestamp, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in its image, source, timestamp, title order: 1, 3, 4, 2.
        // Slot 2 is the title, so swapping the two TextView casts would put titles in the source
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.newsImage.setTag(null);
        this.newsSource.setTag(null);
        this.newsTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks, 0x5 and 0x6, so a full invalidation refreshes the
                // listener and all three item views.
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
        // Id 3 is the same id the listener setter passes to notifyPropertyChanged, and id 11 the
        // one the news item setter passes.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setNewsFeed((com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed) variable);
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
    public void setNewsFeed(@Nullable com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed NewsFeed) {
        this.mNewsFeed = NewsFeed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed newsFeed = mNewsFeed;
        java.lang.String newsFeedImage = null;
        java.lang.String newsFeedTitle = null;
        java.lang.String newsFeedSource = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the three strings stay null and are still written below, so the
                // card keeps no earlier item's title or source.
                if (newsFeed != null) {
                    // read newsFeed.image
                    newsFeedImage = newsFeed.getImage();
                    // read newsFeed.title
                    newsFeedTitle = newsFeed.getTitle();
                    // read newsFeed.source
                    newsFeedSource = newsFeed.getSource();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Example: setNewsFeed alone gives 0x2; 0x2 & 0x6 is nonzero so image, source and title
        // update, while 0x2 & 0x5 is 0 and the listener stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.newsImage, newsFeedImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsSource, newsFeedSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitle, newsFeedTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
