/*
 * Gives typed access to the title and both button views of the dynamic_custom_dialog layout. A
 * caller gets an instance from inflate, which creates the views from that layout, or from bind,
 * which wraps views that were already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component on to the deprecated overload that takes one.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;

/**
 * Holds the views of dynamic_custom_dialog: a title and two buttons. The layout has no variables.
 */
public abstract class DynamicCustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView title;

    /**
     * Hands the binding component, root view and local field count to the data binding base class,
     * then keeps the three views in final fields, so they stay the same for the life of the
     * binding.
     */
    protected DynamicCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftButton, TextView rightButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.title = title;
    }

    @NonNull
    public static DynamicCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, adds it to root only when attachToRoot
        // is true, and returns the binding for the new views.
        return ViewDataBinding.<DynamicCustomDialogBinding>inflateInternal(inflater, R.layout.dynamic_custom_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static DynamicCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the views are created unattached, so the caller
        // must add getRoot() to a parent itself.
        return ViewDataBinding.<DynamicCustomDialogBinding>inflateInternal(inflater, R.layout.dynamic_custom_dialog, null, false, component);
    }

    public static DynamicCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dynamic_custom_dialog layout for the cast to hold.
        return (DynamicCustomDialogBinding)bind(component, view, R.layout.dynamic_custom_dialog);
    }
}
