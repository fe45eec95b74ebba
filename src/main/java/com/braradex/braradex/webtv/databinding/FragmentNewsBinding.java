/*
 * Gives typed access to the toolbar, list and progress views of the fragment_news layout. A caller
 * either creates the views with inflate or wraps an already inflated tree with bind. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads, so every route reaches ViewDataBinding with R.layout.fragment_news.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;

/**
 * Holds the views of fragment_news: the toolbar, the news list and the progress bar. The layout has no variables.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar newsProgress;
    @NonNull
    public final RecyclerView newsRecycler;
    @NonNull
    public final Toolbar newsToolbar;

    /**
     * Passes the component, root and local field count to the base class, then keeps each view in
     * a final field for the binding's whole life.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar newsProgress, RecyclerView newsRecycler, Toolbar newsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsProgress = newsProgress;
        this.newsRecycler = newsRecycler;
        this.newsToolbar = newsToolbar;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the views under root, attaching them only when attachToRoot is
        // true, and returns the binding that holds them.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attaching, the caller is responsible for placing getRoot() into
        // a parent.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        // bind inflates nothing and only looks up the views in the tree that view roots.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_news layout for the cast to hold.
        return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
    }
}
