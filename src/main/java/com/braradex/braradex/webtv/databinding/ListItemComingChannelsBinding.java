/*
 * Typed holder for the views of the list_item_coming_channels layout plus one bindable
 * HomeFeedComingChannels value. The static inflate and bind factories resolve the layout resource
 * and hand it to ViewDataBinding, which builds the concrete subclass and passes in the located
 * views. Callers then supply data through the abstract setter. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels;

public abstract class ListItemComingChannelsBinding extends ViewDataBinding {
    @NonNull
    public final Button feedChannelInfo;
    @NonNull
    public final ImageView feedChannelScheduleIcon;
    @NonNull
    public final TextView feedChannelScheduleLabel;
    @NonNull
    public final LinearLayout feedChannelScheduleLinear;
    @NonNull
    public final TextView feedComingChannelTitle;
    @NonNull
    public final ImageView feedEpgIcon;
    /**
     * Held here so the getter can read it; the subclass setter decides whether a change leads to a
     * rebind.
     */
    @Bindable
    protected HomeFeedComingChannels mHomeFeedComingChannels;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the view
     * arguments arrive already resolved from the inflated hierarchy and are stored unchanged.
     */
    protected ListItemComingChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button feedChannelInfo, ImageView feedChannelScheduleIcon, TextView feedChannelScheduleLabel,
            LinearLayout feedChannelScheduleLinear, TextView feedComingChannelTitle, ImageView feedEpgIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedChannelInfo = feedChannelInfo;
        this.feedChannelScheduleIcon = feedChannelScheduleIcon;
        this.feedChannelScheduleLabel = feedChannelScheduleLabel;
        this.feedChannelScheduleLinear = feedChannelScheduleLinear;
        this.feedComingChannelTitle = feedComingChannelTitle;
        this.feedEpgIcon = feedEpgIcon;
    }

    /**
     * Implemented by the concrete subclass, which writes mHomeFeedComingChannels.
     */
    public abstract void setHomeFeedComingChannels(@Nullable HomeFeedComingChannels homeFeedComingChannels);

    @Nullable
    public HomeFeedComingChannels getHomeFeedComingChannels() {
        return mHomeFeedComingChannels;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself, as a list adapter does.
     */
    @NonNull
    public static ListItemComingChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemComingChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and builds the binding for it; the explicit
        // type argument fixes the returned type.
        return ViewDataBinding.<ListItemComingChannelsBinding>inflateInternal(inflater, R.layout.list_item_coming_channels, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemComingChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemComingChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ListItemComingChannelsBinding>inflateInternal(inflater, R.layout.list_item_coming_channels, null, false, component);
    }

    public static ListItemComingChannelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemComingChannelsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that already exists; the cast holds only when the view was inflated from
        // list_item_coming_channels.
        return (ListItemComingChannelsBinding)bind(component, view, R.layout.list_item_coming_channels);
    }
}
