/*
 * Typed holder for the list_item_movies layout: one poster ImageView and two bindable inputs, a
 * click listener and a HomeFeedMovies item. Static inflate and bind factories resolve the layout
 * and let ViewDataBinding build the concrete subclass. The abstract setters are where the subclass
 * records which input changed, so the next binding pass updates only the affected views.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies;

public abstract class ListItemMoviesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feedMoviePoster;
    /**
     * Read by the getter; the subclass setter stores it, marks it dirty and schedules a rebind.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected HomeFeedMovies mHomeFeedMovies;

    /**
     * Only the poster is exposed as a field; the root card stays private to the subclass.
     */
    protected ListItemMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView feedMoviePoster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedMoviePoster = feedMoviePoster;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setHomeFeedMovies(@Nullable HomeFeedMovies homeFeedMovies);
    @Nullable
    public HomeFeedMovies getHomeFeedMovies() {
        return mHomeFeedMovies;
    }

    /**
     * With attachToRoot false the caller adds the returned root itself, and root only supplies
     * layout parameters.
     */
    @NonNull
    public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_movies and builds its binding through the given
        // component.
        return ViewDataBinding.<ListItemMoviesBinding>inflateInternal(inflater, R.layout.list_item_movies, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, so no parent layout parameters apply to the root.
        return ViewDataBinding.<ListItemMoviesBinding>inflateInternal(inflater, R.layout.list_item_movies, null, false, component);
    }

    public static ListItemMoviesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMoviesBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for an existing view; the view must come from list_item_movies.
        return (ListItemMoviesBinding)bind(component, view, R.layout.list_item_movies);
    }
}
