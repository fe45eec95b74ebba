/*
 * Produces AccountRemote objects for Dagger by wrapping an AccountService taken from the held
 * provider; each get() builds a new AccountRemote.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.ui;

import com.braradex.braradex.webtv.api.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRemote_Factory implements Factory<AccountRemote> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountRemote_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountRemote get() {
    return newInstance(accountServiceProvider.get());
  }

  public static AccountRemote_Factory create(Provider<AccountService> accountServiceProvider) {
    return new AccountRemote_Factory(accountServiceProvider);
  }

  // Usable without a provider when an AccountService is already at hand; it only calls the
  // constructor.
  public static AccountRemote newInstance(AccountService accountService) {
    return new AccountRemote(accountService);
  }
}
