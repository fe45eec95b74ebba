/*
 * Typed holder for the list_item_movies_new layout: six public views (poster, title, a button and
 * an icon and label row) plus two bindable inputs, a click listener and a HomeFeedMoviesNew item.
 * The static inflate and bind factories resolve the layout and let ViewDataBinding build the
 * concrete subclass. That subclass passes the located views through the protected constructor and
 * implements the abstract setters to mark what changed for the next binding pass.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew;

public abstract class ListItemMoviesNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feedMovieNewIcon;
    @NonNull
    public final TextView feedMovieNewLabel;
    @NonNull
    public final LinearLayout feedMovieNewLinear;
    @NonNull
    public final ImageView feedMovieNewPoster;
    @NonNull
    public final TextView feedMovieNewTitle;
    @NonNull
    public final Button feedMoviesNewView;
    /**
     * Backing field for getClickListener, written by the subclass setter.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Backing field for getHomeFeedMoviesNew; null until a setter call stores an item.
     */
    @Bindable
    protected HomeFeedMoviesNew mHomeFeedMoviesNew;

    /**
     * The views are stored as given; the parameter order must match the order in which the
     * subclass passes its bindings slots, or views land in the wrong fields.
     */
    protected ListItemMoviesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView feedMovieNewIcon, TextView feedMovieNewLabel, LinearLayout feedMovieNewLinear,
            ImageView feedMovieNewPoster, TextView feedMovieNewTitle, Button feedMoviesNewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedMovieNewIcon = feedMovieNewIcon;
        this.feedMovieNewLabel = feedMovieNewLabel;
        this.feedMovieNewLinear = feedMovieNewLinear;
        this.feedMovieNewPoster = feedMovieNewPoster;
        this.feedMovieNewTitle = feedMovieNewTitle;
        this.feedMoviesNewView = feedMoviesNewView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setHomeFeedMoviesNew(@Nullable HomeFeedMoviesNew homeFeedMoviesNew);
    @Nullable
    public HomeFeedMoviesNew getHomeFeedMoviesNew() {
        return mHomeFeedMoviesNew;
    }

    /**
     * attachToRoot false leaves adding the root view to the caller, as list adapters do; root
     * still supplies layout parameters.
     */
    @NonNull
    public static ListItemMoviesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the matching binding through the given
        // component.
        return ViewDataBinding.<ListItemMoviesNewBinding>inflateInternal(inflater, R.layout.list_item_movies_new, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMoviesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemMoviesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the root gets no layout parameters from a parent.
        return ViewDataBinding.<ListItemMoviesNewBinding>inflateInternal(inflater, R.layout.list_item_movies_new, null, false, component);
    }

    public static ListItemMoviesNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMoviesNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only when the view comes from
        // list_item_movies_new.
        return (ListItemMoviesNewBinding)bind(component, view, R.layout.list_item_movies_new);
    }
}
