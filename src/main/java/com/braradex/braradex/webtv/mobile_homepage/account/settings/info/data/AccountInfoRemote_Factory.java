/*
 * Builds AccountInfoRemote objects around an AccountService. get() resolves the service from the
 * stored Provider on each call and constructs a new remote. newInstance does the same with a
 * service passed in directly.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data;

import com.braradex.braradex.webtv.api.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoRemote_Factory implements Factory<AccountInfoRemote> {
  private final Provider<AccountService> serviceProvider;

  public AccountInfoRemote_Factory(Provider<AccountService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountInfoRemote get() {
    // Nothing is cached, so every get() returns a distinct AccountInfoRemote.
    return new AccountInfoRemote(serviceProvider.get());
  }

  public static AccountInfoRemote_Factory create(Provider<AccountService> serviceProvider) {
    return new AccountInfoRemote_Factory(serviceProvider);
  }

  public static AccountInfoRemote newInstance(AccountService service) {
    return new AccountInfoRemote(service);
  }
}
