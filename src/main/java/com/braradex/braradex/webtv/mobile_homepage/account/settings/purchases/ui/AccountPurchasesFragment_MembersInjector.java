/*
 * Gives AccountPurchasesFragment its view-model factory. injectMembers takes a factory from the
 * provider and assigns it to the fragment's lateinit field. This must run before the fragment's
 * onCreateView, which builds its view model from that field.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPurchasesFragment_MembersInjector implements MembersInjector<AccountPurchasesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountPurchasesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountPurchasesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountPurchasesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountPurchasesFragment instance) {
    // Each injection calls get() on the provider again, so whether fragments share one factory
    // depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountPurchasesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
