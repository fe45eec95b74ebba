/*
 * Declares the TV-channel list item's binding: one logo view, a bindable click listener and a
 * bindable channel. The constructor stores the view handed in by a subclass. The subclass also
 * implements the two abstract setters, while the getters here return whatever the protected fields
 * hold. The inflate and bind overloads without a component pass the default component on, and the
 * others load or attach list_item_tv_channels through the data binding library.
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
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels;

/**
 * Holds the views of list_item_tv_channels: the channel logo, plus the click listener and the channel it shows.
 */
public abstract class ListItemTvChannelsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView feedTvChannelPoster;
    /**
     * Null until a subclass setter stores a value; the getter below returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected HomeFeedTvChannels mHomeFeedTvChannels;

    /**
     * The view arguments must keep this order, because subclasses pass them by position.
     */
    protected ListItemTvChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView feedTvChannelPoster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedTvChannelPoster = feedTvChannelPoster;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setHomeFeedTvChannels(@Nullable HomeFeedTvChannels homeFeedTvChannels);
    @Nullable
    public HomeFeedTvChannels getHomeFeedTvChannels() {
        return mHomeFeedTvChannels;
    }

    @NonNull
    public static ListItemTvChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to the parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTvChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTvChannelsBinding>inflateInternal(inflater, R.layout.list_item_tv_channels, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTvChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTvChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ListItemTvChannelsBinding>inflateInternal(inflater, R.layout.list_item_tv_channels, null, false, component);
    }

    public static ListItemTvChannelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTvChannelsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_tv_channels layout for the cast to hold.
        return (ListItemTvChannelsBinding)bind(component, view, R.layout.list_item_tv_channels);
    }
}
