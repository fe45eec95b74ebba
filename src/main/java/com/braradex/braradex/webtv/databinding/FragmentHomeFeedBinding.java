/*
 * Gives typed access to the four views of the fragment_home_feed layout. A fragment can create
 * them with inflate or wrap an already inflated tree with bind. The short overloads add
 * DataBindingUtil's default component and call the deprecated overloads, so both routes end in the
 * same ViewDataBinding call for R.layout.fragment_home_feed. Because the fields are final and set
 * once in the constructor, callers can read them directly after inflation without null checks.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braradex.braradex.webtv.R;

/**
 * Holds the views of fragment_home_feed: the toolbar title, the pull-to-refresh container, the column the carousels are added to and the progress bar. The layout has no variables.
 */
public abstract class FragmentHomeFeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout homeFeedLinear;
    @NonNull
    public final SwipeRefreshLayout homeFeedSwipeRefresh;
    @NonNull
    public final TextView loginToolbarTitle;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The base class receives the component, root and local field count; the views are stored
     * afterwards and cannot be replaced later.
     */
    protected FragmentHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout homeFeedLinear, SwipeRefreshLayout homeFeedSwipeRefresh, TextView loginToolbarTitle, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeFeedLinear = homeFeedLinear;
        this.homeFeedSwipeRefresh = homeFeedSwipeRefresh;
        this.loginToolbarTitle = loginToolbarTitle;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must
        // still add the returned root view to a parent.
        return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root, so the inflated views get no layout parameters from a parent until
        // they are added to one.
        return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, null, false, component);
    }

    public static FragmentHomeFeedBinding bind(@NonNull View view) {
        // Unlike inflate, bind creates no new views and returns a binding over the existing tree
        // rooted at view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_home_feed layout for the cast to hold.
        return (FragmentHomeFeedBinding)bind(component, view, R.layout.fragment_home_feed);
    }
}
