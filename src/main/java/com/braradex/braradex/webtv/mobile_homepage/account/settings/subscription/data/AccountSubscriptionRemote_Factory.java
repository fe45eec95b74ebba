/*
 * Supplies AccountSubscriptionRemote objects to Dagger: get() fetches an AccountService from the
 * provider and constructs a new remote around it.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data;

import com.braradex.braradex.webtv.api.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSubscriptionRemote_Factory implements Factory<AccountSubscriptionRemote> {
  private final Provider<AccountService> serviceProvider;

  public AccountSubscriptionRemote_Factory(Provider<AccountService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountSubscriptionRemote get() {
    return newInstance(serviceProvider.get());
  }

  public static AccountSubscriptionRemote_Factory create(Provider<AccountService> serviceProvider) {
    return new AccountSubscriptionRemote_Factory(serviceProvider);
  }

  // Static so a caller already holding a service can build the remote without a provider; every
  // call constructs a new object.
  public static AccountSubscriptionRemote newInstance(AccountService service) {
    return new AccountSubscriptionRemote(service);
  }
}
