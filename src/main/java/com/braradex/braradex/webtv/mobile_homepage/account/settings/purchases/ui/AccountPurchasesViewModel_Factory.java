/*
 * Builds AccountPurchasesViewModel instances for Dagger by taking an AccountPurchasesRepository
 * from the held provider and passing it to the view model's constructor.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPurchasesViewModel_Factory implements Factory<AccountPurchasesViewModel> {
  private final Provider<AccountPurchasesRepository> repositoryProvider;

  public AccountPurchasesViewModel_Factory(Provider<AccountPurchasesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountPurchasesViewModel get() {
    // Each call asks the provider again, so whether view models share one repository depends on
    // that provider's scoping; a new view model is returned every time.
    return newInstance(repositoryProvider.get());
  }

  public static AccountPurchasesViewModel_Factory create(
      Provider<AccountPurchasesRepository> repositoryProvider) {
    return new AccountPurchasesViewModel_Factory(repositoryProvider);
  }

  public static AccountPurchasesViewModel newInstance(AccountPurchasesRepository repository) {
    return new AccountPurchasesViewModel(repository);
  }
}
