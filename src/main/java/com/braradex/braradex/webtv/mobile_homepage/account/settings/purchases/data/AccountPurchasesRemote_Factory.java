/*
 * Builds AccountPurchasesRemote objects backed by an AccountService. get() pulls the service from
 * the stored Provider and constructs a new remote on each call. newInstance skips the provider and
 * uses a service passed in directly.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data;

import com.braradex.braradex.webtv.api.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPurchasesRemote_Factory implements Factory<AccountPurchasesRemote> {
  private final Provider<AccountService> serviceProvider;

  public AccountPurchasesRemote_Factory(Provider<AccountService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountPurchasesRemote get() {
    // Nothing is cached, so each get() yields a separate remote.
    return new AccountPurchasesRemote(serviceProvider.get());
  }

  public static AccountPurchasesRemote_Factory create(Provider<AccountService> serviceProvider) {
    return new AccountPurchasesRemote_Factory(serviceProvider);
  }

  public static AccountPurchasesRemote newInstance(AccountService service) {
    return new AccountPurchasesRemote(service);
  }
}
