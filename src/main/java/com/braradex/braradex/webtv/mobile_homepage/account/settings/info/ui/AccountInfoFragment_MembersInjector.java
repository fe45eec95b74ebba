/*
 * Fills an AccountInfoFragment's viewModelFactory field. injectMembers fetches a
 * ViewModelProvider.Factory from the stored Provider and passes it to the static setter, which
 * assigns it directly. The setter can also be used alone with a factory already in hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // A new get() call is made on each injection. Whether the same factory comes back each time is
    // decided by the provider's binding, not here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
