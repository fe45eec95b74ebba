/*
 * Declares the typed holder for the list_item_account_purchases row. It keeps one final reference
 * per text view and the bindable AccountPurchases item, and offers static factories that inflate
 * the layout or attach to a view that is already inflated. Subclasses implement setAccountPurchase
 * to store the item in mAccountPurchase, and getAccountPurchase reads it back. Every factory
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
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
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases;

/**
 * The view fields are assigned once in the constructor and never reassigned, so they stay valid
 * for the whole life of the binding.
 */
public abstract class ListItemAccountPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDistributorEmail;

  @NonNull
  public final TextView accountPurchaseDate;

  @NonNull
  public final TextView accountPurchaseDuration;

  @NonNull
  public final TextView accountUsername;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  /**
   * The item the row currently shows. It is null until a setter runs and can be set back to null,
   * since the setter accepts null.
   */
  @Bindable
  protected AccountPurchases mAccountPurchase;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already looked up from the inflated layout.
   */
  protected ListItemAccountPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDistributorEmail, TextView accountPurchaseDate,
      TextView accountPurchaseDuration, TextView accountUsername, TextView textView12,
      TextView textView14, TextView textView18, TextView textView20, TextView textView22,
      TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDistributorEmail = accountDistributorEmail;
    this.accountPurchaseDate = accountPurchaseDate;
    this.accountPurchaseDuration = accountPurchaseDuration;
    this.accountUsername = accountUsername;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  public abstract void setAccountPurchase(@Nullable AccountPurchases accountPurchase);

  @Nullable
  public AccountPurchases getAccountPurchase() {
    return mAccountPurchase;
  }

  @NonNull
  public static ListItemAccountPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, so callers without a custom component get the same
    // result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAccountPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountPurchasesBinding>inflateInternal(inflater, R.layout.list_item_account_purchases, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAccountPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAccountPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing, so the row's root is not measured against
    // any container at this point.
    return ViewDataBinding.<ListItemAccountPurchasesBinding>inflateInternal(inflater, R.layout.list_item_account_purchases, null, false, component);
  }

  public static ListItemAccountPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAccountPurchasesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from list_item_account_purchases. The cast relies on the
    // library returning this layout's binding type.
    return (ListItemAccountPurchasesBinding)bind(component, view, R.layout.list_item_account_purchases);
  }
}
