/*
 * Declares the typed holder for the list_item_account_subscriptions row. It keeps final references
 * to six text views and the bindable AccountSubscription item. Subclasses implement
 * setAccountSubscription, and getAccountSubscription returns the stored value. Each static inflate
 * or bind overload delegates to ViewDataBinding with this layout id, and the short overloads pass
 * the library's default component.
 */
package com.braradex.braradex.webtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription;

public abstract class ListItemAccountSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSubscriptionEndDate;

  @NonNull
  public final TextView accountSubscriptionStartDate;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  /**
   * The row's current subscription. It stays null until a setter stores one and may be cleared
   * again with null.
   */
  @Bindable
  protected AccountSubscription mAccountSubscription;

  /**
   * The view arguments are already resolved from the inflated layout and are stored unchanged in
   * the final fields.
   */
  protected ListItemAccountSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountSubscriptionEndDate,
      TextView accountSubscriptionStartDate, TextView textView12, TextView textView14,
      TextView textView18, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSubscriptionEndDate = accountSubscriptionEndDate;
    this.accountSubscriptionStartDate = accountSubscriptionStartDate;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView18 = textView18;
    this.textView20 = textView20;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views update later rather than
   * during this call.
   */
  public abstract void setAccountSubscription(@Nullable AccountSubscription accountSubscription);

  @Nullable
  public AccountSubscription getAccountSubscription() {
    return mAccountSubscription;
  }

  @NonNull
  public static ListItemAccountSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAccountSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountSubscriptionsBinding>inflateInternal(inflater, R.layout.list_item_account_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAccountSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAccountSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing. The caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ListItemAccountSubscriptionsBinding>inflateInternal(inflater, R.layout.list_item_account_subscriptions, null, false, component);
  }

  public static ListItemAccountSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAccountSubscriptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_account_subscriptions.
    return (ListItemAccountSubscriptionsBinding)bind(component, view, R.layout.list_item_account_subscriptions);
  }
}
