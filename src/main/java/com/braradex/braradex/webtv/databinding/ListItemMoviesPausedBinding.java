/*
 * Typed holder for the list_item_movies_paused layout: a poster, a title, a further ImageView and
 * a ProgressBar, with two bindable inputs, a click listener and a HomeFeedMoviesPaused item. The
 * static inflate and bind factories resolve the layout resource and let ViewDataBinding construct
 * a concrete subclass. That subclass passes the located views to the protected constructor and
 * implements the abstract setters.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused;

public abstract class ListItemMoviesPausedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feedMoviePausedPoster;
    @NonNull
    public final TextView feedMovieTitle;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar3;
    /**
     * Bindable inputs; each getter returns whatever the subclass setter last stored, and null
     * before any call.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected HomeFeedMoviesPaused mHomeFeedMoviesPaused;

    /**
     * Views arrive already resolved from the inflated layout and are stored as given;
     * _localFieldCount is passed on to ViewDataBinding.
     */
    protected ListItemMoviesPausedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView feedMoviePausedPoster, TextView feedMovieTitle, ImageView imageView, ProgressBar progressBar3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedMoviePausedPoster = feedMoviePausedPoster;
        this.feedMovieTitle = feedMovieTitle;
        this.imageView = imageView;
        this.progressBar3 = progressBar3;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setHomeFeedMoviesPaused(@Nullable HomeFeedMoviesPaused homeFeedMoviesPaused);
    @Nullable
    public HomeFeedMoviesPaused getHomeFeedMoviesPaused() {
        return mHomeFeedMoviesPaused;
    }

    /**
     * Default-component overload; attachToRoot false means the caller adds the returned root
     * itself, while root still supplies layout parameters.
     */
    @NonNull
    public static ListItemMoviesPausedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesPausedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_movies_paused and builds its binding through the
        // given component.
        return ViewDataBinding.<ListItemMoviesPausedBinding>inflateInternal(inflater, R.layout.list_item_movies_paused, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMoviesPausedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesPausedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root gets no parent layout parameters.
        return ViewDataBinding.<ListItemMoviesPausedBinding>inflateInternal(inflater, R.layout.list_item_movies_paused, null, false, component);
    }

    public static ListItemMoviesPausedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMoviesPausedBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for an existing view; the view must have been inflated from
        // list_item_movies_paused.
        return (ListItemMoviesPausedBinding)bind(component, view, R.layout.list_item_movies_paused);
    }
}
