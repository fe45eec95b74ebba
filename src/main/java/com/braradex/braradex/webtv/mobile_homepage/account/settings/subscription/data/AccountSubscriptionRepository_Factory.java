/*
 * Builds AccountSubscriptionRepository for Dagger from two providers, one for the local
 * AccountSubscriptionDao and one for AccountSubscriptionRemote. get() asks each provider in turn
 * and hands both results to the repository constructor, so a new repository is made per call.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSubscriptionRepository_Factory implements Factory<AccountSubscriptionRepository> {
  private final Provider<AccountSubscriptionDao> daoProvider;

  private final Provider<AccountSubscriptionRemote> remoteProvider;

  public AccountSubscriptionRepository_Factory(Provider<AccountSubscriptionDao> daoProvider,
      Provider<AccountSubscriptionRemote> remoteProvider) {
    this.daoProvider = daoProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AccountSubscriptionRepository get() {
    // The DAO provider is asked before the remote one; the argument order must match the
    // constructor's (dao, remote) parameters.
    return newInstance(daoProvider.get(), remoteProvider.get());
  }

  public static AccountSubscriptionRepository_Factory create(Provider<AccountSubscriptionDao> daoProvider,
      Provider<AccountSubscriptionRemote> remoteProvider) {
    return new AccountSubscriptionRepository_Factory(daoProvider, remoteProvider);
  }

  public static AccountSubscriptionRepository newInstance(AccountSubscriptionDao dao,
      AccountSubscriptionRemote remote) {
    return new AccountSubscriptionRepository(dao, remote);
  }
}
