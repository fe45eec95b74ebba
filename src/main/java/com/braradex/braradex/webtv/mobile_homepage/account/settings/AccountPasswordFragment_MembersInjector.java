/*
 * Puts a ViewModelProvider.Factory into an AccountPasswordFragment's viewModelFactory field. A
 * Provider is kept from the constructor or create. injectMembers takes one factory from it per
 * call and hands it to the static injectViewModelFactory, which is a plain field assignment.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPasswordFragment_MembersInjector implements MembersInjector<AccountPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountPasswordFragment instance) {
    // Has to run before onCreateView, which reads viewModelFactory to build the AccountViewModel.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
