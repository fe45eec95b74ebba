/*
 * Fills the viewModelFactory field of an AccountNotificationFragment for Dagger. The constructor
 * or create keeps a Provider of ViewModelProvider.Factory, and injectMembers takes a factory from
 * it and passes it to the static injectViewModelFactory. That static method does the plain field
 * write and can also be called directly with a factory already in hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountNotificationFragment_MembersInjector implements MembersInjector<AccountNotificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountNotificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountNotificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountNotificationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountNotificationFragment instance) {
    // A fresh get() runs for each injection, so whether fragments share one factory depends on how
    // the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountNotificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
