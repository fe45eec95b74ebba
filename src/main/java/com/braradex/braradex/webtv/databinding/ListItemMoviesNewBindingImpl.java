/*
 * Concrete binding for the new-arrivals row. The constructor maps eight slots, passes six to the
 * parent, keeps the root LinearLayout and an inner CardView, clears their tags and marks a full
 * refresh. Setters store the item (bit 0x1) or the listener (bit 0x2), notify property observers
 * and request a rebind, while invalidateAll sets 0x4. executeBindings clears the bits under the
 * lock, then writes the title and backdrop image when the item or a full refresh is dirty, and
 * puts the same listener on both the button and the card when the listener or a full refresh is
 * dirty.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braradex.kbtreasures.mobile.R;

public class ListItemMoviesNewBindingImpl extends ListItemMoviesNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7, the icon row, are found by id; slots 0 to 4 come from tagged views in the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_movie_new_linear, 5);
        sViewsWithIds.put(R.id.feed_movie_new_icon, 6);
        sViewsWithIds.put(R.id.feed_movie_new_label, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemMoviesNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 title, 2 card, 3 poster, 4 button, and 5 to 7 the icon row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMoviesNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Only the views this binding writes to, plus the root and the card, have their tags
        // cleared; the id-only views are left as they are.
        this.feedMovieNewPoster.setTag(null);
        this.feedMovieNewTitle.setTag(null);
        this.feedMoviesNewView.setTag(null);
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
                // Full-refresh bit; both 0x5 and 0x6 in executeBindings match it.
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
        // 7 goes to the item setter and 3 to the listener setter; any other id returns false with
        // no change.
        if (7 == variableId) {
            setHomeFeedMoviesNew((com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFeedMoviesNew(@Nullable com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew HomeFeedMoviesNew) {
        this.mHomeFeedMoviesNew = HomeFeedMoviesNew;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; notifyPropertyChanged(7) reports it to observers and
            // requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Taking and zeroing the flags inside the lock means a setter that runs mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew homeFeedMoviesNew = mHomeFeedMoviesNew;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringValueHomeFeedMoviesNewTitl = null;
        java.lang.String homeFeedMoviesNewBackdropPath = null;

        // 0x5 means item or full refresh. Example: after only setClickListener the flags are 0x2,
        // so 0x2 & 0x5 = 0 skips reading the item and 0x2 & 0x6 = 0x2 rebinds only the listeners.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both strings stay null, and null is still passed to both
                // adapters below.
                if (homeFeedMoviesNew != null) {
                    // read homeFeedMoviesNew.title
                    stringValueHomeFeedMoviesNewTitl = homeFeedMoviesNew.getTitle();
                    // read homeFeedMoviesNew.backdropPath
                    homeFeedMoviesNewBackdropPath = homeFeedMoviesNew.getBackdropPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The button and the card share one listener, so tapping either runs the same handler.
            this.feedMoviesNewView.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.braradex.braradex.webtv.binding.BindingAdaptersKt.bindImageFromUrl(this.feedMovieNewPoster, homeFeedMoviesNewBackdropPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedMovieNewTitle, stringValueHomeFeedMoviesNewTitl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
