/*
 * Concrete binding for a movie poster row that turns its two inputs into view updates. Each setter
 * stores its value, sets its own dirty bit (0x1 listener, 0x2 movie), notifies observers and
 * requests a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the bits
 * under the lock. It then loads the poster path through bindImageFromUrl when the movie or a full
 * refresh is dirty, and sets the root card's click listener when the listener or a full refresh is
 * dirty.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemMoviesBindingImpl extends ListItemMoviesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is found by id; mapBindings fills both slots from the layout's tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root CardView and 1 is the poster.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to find the views.
        this.feedMoviePoster.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, separate from the two per-input bits, so both masks
                // in executeBindings match it.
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
        // Ids 3 and 6 route to the listener and movie setters; other ids return false without
        // changing state.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setHomeFeedMovies((com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies) variable);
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
        // notifyPropertyChanged(3) reports the listener change to observers; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHomeFeedMovies(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies HomeFeedMovies) {
        this.mHomeFeedMovies = HomeFeedMovies;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 6 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(6);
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
            // Snapshot and clear under the lock, so a setter running during the pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies homeFeedMovies = mHomeFeedMovies;
        java.lang.String homeFeedMoviesPosterPath = null;

        // 0x6 means movie or full refresh. Example: after only setHomeFeedMovies the flags are
        // 0x2; 0x2 & 0x6 = 0x2 reloads the poster, while 0x2 & 0x5 = 0 leaves the click listener
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the path null, and null is still passed to bindImageFromUrl.
                if (homeFeedMovies != null) {
                    // read homeFeedMovies.posterPath
                    homeFeedMoviesPosterPath = homeFeedMovies.getPosterPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.feedMoviePoster, homeFeedMoviesPosterPath);
        }
        // 0x5 means listener or full refresh; a null listener is set as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
