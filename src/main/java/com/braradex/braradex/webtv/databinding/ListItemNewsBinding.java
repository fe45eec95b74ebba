/*
 * Declares the list-item news binding: four view fields, the two bindable values and the static
 * inflate and bind entry points. The view fields are set once in the constructor. The bindable
 * fields are written by a subclass through the abstract setters and read back through the getters.
 * The inflate and bind overloads without a component pass the default component on, and the others
 * load or attach list_item_news through the data binding library.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed;

/**
 * Holds the views of list_item_news, plus the click listener and the news item it shows.
 */
public abstract class ListItemNewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView newsSource;
    @NonNull
    public final TextView newsTimestamp;
    @NonNull
    public final TextView newsTitle;
    /**
     * Protected so the subclass setters can store it; the getter returns it as stored, null until
     * a setter runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected NewsFeed mNewsFeed;

    /**
     * The view arguments must keep this order, because subclasses pass them by position.
     */
    protected ListItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newsImage, TextView newsSource, TextView newsTimestamp, TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsImage = newsImage;
        this.newsSource = newsSource;
        this.newsTimestamp = newsTimestamp;
        this.newsTitle = newsTitle;
    }

    /**
     * In ListItemNewsBindingImpl each setter stores the value, marks its flag bit and requests a
     * rebind, so the views update on a later pass, not during the call.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * The news item may be null; ListItemNewsBindingImpl then binds null image, title and source.
     */
    public abstract void setNewsFeed(@Nullable NewsFeed newsFeed);
    @Nullable
    public NewsFeed getNewsFeed() {
        return mNewsFeed;
    }

    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the root to the parent, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemNewsBinding>inflateInternal(inflater, R.layout.list_item_news, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ListItemNewsBinding>inflateInternal(inflater, R.layout.list_item_news, null, false, component);
    }

    public static ListItemNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_news layout for the cast to hold.
        return (ListItemNewsBinding)bind(component, view, R.layout.list_item_news);
    }
}
