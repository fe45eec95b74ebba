/*
 * Builds AccountViewModel for Dagger by passing the AccountRemote from its provider into the
 * constructor, making a new view model per get().
 */
package com.braradex.braradex.webtv.mobile_homepage.account.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRemote> remoteSourceProvider;

  public AccountViewModel_Factory(Provider<AccountRemote> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public AccountViewModel get() {
    // The remote is fetched at each call, not at factory creation, so it is resolved only when a
    // view model is needed.
    return newInstance(remoteSourceProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountRemote> remoteSourceProvider) {
    return new AccountViewModel_Factory(remoteSourceProvider);
  }

  public static AccountViewModel newInstance(AccountRemote remoteSource) {
    return new AccountViewModel(remoteSource);
  }
}
