/*
 * Creates AccountInfoViewModel instances that wrap an AccountInfoRepository. get() resolves the
 * repository through the stored Provider and builds a new view model each time. newInstance builds
 * one from a repository passed in directly.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  private final Provider<AccountInfoRepository> repositoryProvider;

  public AccountInfoViewModel_Factory(Provider<AccountInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Every call constructs a separate view model. Any reuse across screens must come from whoever
    // calls get().
    return new AccountInfoViewModel(repositoryProvider.get());
  }

  public static AccountInfoViewModel_Factory create(
      Provider<AccountInfoRepository> repositoryProvider) {
    return new AccountInfoViewModel_Factory(repositoryProvider);
  }

  public static AccountInfoViewModel newInstance(AccountInfoRepository repository) {
    return new AccountInfoViewModel(repository);
  }
}
