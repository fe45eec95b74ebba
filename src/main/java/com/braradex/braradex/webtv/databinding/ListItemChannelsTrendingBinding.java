/*
 * Declares the typed holder for a trending-channel row. It keeps a progress bar, a poster image
 * and a title text, plus two bindable values: a click listener and the HomeFeedChannelsWithEpg
 * item. Subclasses implement both setters, and the getters return the stored fields. The static
 * inflate and bind overloads delegate to ViewDataBinding with the list_item_channels_trending
 * layout id.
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
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg;

public abstract class ListItemChannelsTrendingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar feedChannelProgress;

  @NonNull
  public final ImageView feedChannelTrendingPoster;

  @NonNull
  public final TextView feedChannelTrendingTitle;

  /**
   * The listener to attach to the row. It is stored separately from the item, so it can change
   * without rebinding the image and title.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The channel item whose EPG data supplies the poster and title. It may be null.
   */
  @Bindable
  protected HomeFeedChannelsWithEpg mHomeFeedChannelsTrending;

  /**
   * Views arrive already resolved from the inflated layout and are stored in the final fields.
   */
  protected ListItemChannelsTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar feedChannelProgress, ImageView feedChannelTrendingPoster,
      TextView feedChannelTrendingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedChannelProgress = feedChannelProgress;
    this.feedChannelTrendingPoster = feedChannelTrendingPoster;
    this.feedChannelTrendingTitle = feedChannelTrendingTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the view gets it on the next
   * binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setHomeFeedChannelsTrending(@Nullable HomeFeedChannelsWithEpg homeFeedChannelsTrending);

  @Nullable
  public HomeFeedChannelsWithEpg getHomeFeedChannelsTrending() {
    return mHomeFeedChannelsTrending;
  }

  @NonNull
  public static ListItemChannelsTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChannelsTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChannelsTrendingBinding>inflateInternal(inflater, R.layout.list_item_channels_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChannelsTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChannelsTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing. The caller attaches the root itself.
    return ViewDataBinding.<ListItemChannelsTrendingBinding>inflateInternal(inflater, R.layout.list_item_channels_trending, null, false, component);
  }

  public static ListItemChannelsTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChannelsTrendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_channels_trending.
    return (ListItemChannelsTrendingBinding)bind(component, view, R.layout.list_item_channels_trending);
  }
}
