/*
 * Binds one paused-movie list item: a poster, a title and a progress bar, plus a click listener on
 * the card root. Callers set the listener and the movie through the setters or through setVariable
 * by id; each setter stores its value, sets its flag bit and asks for a rebind. executeBindings
 * then copies and clears the flags under the lock and updates only the views whose input changed,
 * so a listener change leaves the poster, title and progress untouched.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag bits: 0x1 is the click listener, 0x2 is the paused movie, and 0x4 marks everything stale.
 */
public class ListItemMoviesPausedBindingImpl extends ListItemMoviesPausedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is looked up by id; slots 1 to 3, the views with bound values, are
        // filled by mapBindings without an entry here.
        sViewsWithIds.put(com.braradex.braradex.webtv.R.id.imageView, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemMoviesPausedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMoviesPausedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clears the tags of the three bound views once they have been mapped; the slot-4 image
        // view keeps its tag.
        this.feedMoviePausedPoster.setTag(null);
        this.feedMovieTitle.setTag(null);
        this.progressBar3.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x5 and 0x6, so the next pass
                // rewrites the listener and every movie view.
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
        // Returns false for any id it does not handle; a value of the wrong type for a handled id
        // throws ClassCastException.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setHomeFeedMoviesPaused((com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused) variable);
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
            // OR-ing keeps bits already set, so setting the listener and then the movie before one
            // pass still refreshes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHomeFeedMoviesPaused(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused HomeFeedMoviesPaused) {
        this.mHomeFeedMoviesPaused = HomeFeedMoviesPaused;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
        com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused homeFeedMoviesPaused = mHomeFeedMoviesPaused;
        java.lang.String homeFeedMoviesPausedBackdropPath = null;
        java.lang.String homeFeedMoviesPausedTitle = null;
        int homeFeedMoviesPausedPercentagePosition = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null movie leaves both strings null and the progress at 0, so the pass below
                // hands null to the image adapter and the title and sets the bar to 0.
                if (homeFeedMoviesPaused != null) {
                    // read homeFeedMoviesPaused.backdropPath
                    homeFeedMoviesPausedBackdropPath = homeFeedMoviesPaused.getBackdropPath();
                    // read homeFeedMoviesPaused.title
                    homeFeedMoviesPausedTitle = homeFeedMoviesPaused.getTitle();
                    // read homeFeedMoviesPaused.percentagePosition
                    homeFeedMoviesPausedPercentagePosition = homeFeedMoviesPaused.getPercentagePosition();
                }
        }
        // Example: after only setClickListener the flags are 0x1; 0x1 & 0x5 is nonzero so the
        // listener is set, while 0x1 & 0x6 is 0 so the movie views are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.feedMoviePausedPoster, homeFeedMoviesPausedBackdropPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedMovieTitle, homeFeedMoviesPausedTitle);
            this.progressBar3.setProgress(homeFeedMoviesPausedPercentagePosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
