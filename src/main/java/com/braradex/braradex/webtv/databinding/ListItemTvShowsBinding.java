/*
 * Base type for the TV show card's binding. It holds the poster image view and the two bindable
 * inputs, and leaves both setters abstract for the concrete binding. Its static inflate and bind
 * entry points resolve the list_item_tv_shows layout. The overloads without a component fill in
 * DataBindingUtil's default component and defer to the deprecated overloads that accept one.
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
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows;

/**
 * Holds the views of list_item_tv_shows: the poster, plus the click listener and the show it shows.
 */
public abstract class ListItemTvShowsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feedTvShowPoster;
    /**
     * Returned by getClickListener; the subclass setter writes it and also marks the card for a
     * rebind.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected HomeFeedTvShows mHomeFeedTvShows;

    /**
     * The view arguments must keep this order, because subclasses pass them by position.
     */
    protected ListItemTvShowsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView feedTvShowPoster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedTvShowPoster = feedTvShowPoster;
    }

    /**
     * Going through these setters rather than the protected fields is what sets the dirty bits and
     * requests a rebind in the implementation.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setHomeFeedTvShows(@Nullable HomeFeedTvShows homeFeedTvShows);
    @Nullable
    public HomeFeedTvShows getHomeFeedTvShows() {
        return mHomeFeedTvShows;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself, as list adapters do.
     */
    @NonNull
    public static ListItemTvShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTvShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_tv_shows and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ListItemTvShowsBinding>inflateInternal(inflater, R.layout.list_item_tv_shows, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTvShowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTvShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ListItemTvShowsBinding>inflateInternal(inflater, R.layout.list_item_tv_shows, null, false, component);
    }

    /**
     * Wraps a view already inflated from list_item_tv_shows rather than inflating a new one.
     */
    public static ListItemTvShowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTvShowsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_tv_shows layout for the cast to hold.
        return (ListItemTvShowsBinding)bind(component, view, R.layout.list_item_tv_shows);
    }
}
