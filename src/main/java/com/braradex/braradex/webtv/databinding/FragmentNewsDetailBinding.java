/*
 * Declares the fields and static entry points for the news-detail layout's binding. The inflate
 * overloads without a component pass the default component on to the overloads that take one, and
 * those load the news-detail layout through the data binding library. The bind overloads do the
 * same for a view that is already inflated. The constructor only stores the six views it is
 * handed, in the order a subclass passes them.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;

/**
 * Holds the views of fragment_news_detail. The fragment fills them itself, so the layout has no variables.
 */
public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView newsDescription;
    @NonNull
    public final ImageView newsDetailImage;
    @NonNull
    public final TextView newsSource;
    @NonNull
    public final TextView newsTimestamp;
    @NonNull
    public final TextView newsTitle;
    @NonNull
    public final Toolbar newsToolbar;

    /**
     * The view arguments must keep this order, because subclasses pass them by position.
     */
    protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView newsDescription, ImageView newsDetailImage, TextView newsSource, TextView newsTimestamp, TextView newsTitle, Toolbar newsToolbar) {
        // The local field count goes to the base class; FragmentNewsDetailBindingImpl passes 0,
        // since its layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.newsDescription = newsDescription;
        this.newsDetailImage = newsDetailImage;
        this.newsSource = newsSource;
        this.newsTimestamp = newsTimestamp;
        this.newsTitle = newsTitle;
        this.newsToolbar = newsToolbar;
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent is used only for layout parameters, and the caller
        // adds the returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding object for the news-detail layout; the unchecked
        // type argument relies on that object extending this class.
        return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that passes no parent, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
    }

    public static FragmentNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_news_detail layout for the cast to hold.
        return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
    }
}
