/*
 * Gives AccountSubscriptionsFragment its view-model factory. injectMembers reads one factory from
 * the provider and writes it into the fragment's lateinit field. This has to happen before
 * onCreateView, which uses the factory to create the view model.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSubscriptionsFragment_MembersInjector implements MembersInjector<AccountSubscriptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountSubscriptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountSubscriptionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountSubscriptionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSubscriptionsFragment instance) {
    // The provider is asked for a factory on every injection, so whether fragments share one
    // instance depends on the binding behind it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountSubscriptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
