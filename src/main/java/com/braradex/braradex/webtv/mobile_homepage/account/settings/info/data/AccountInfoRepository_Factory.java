/*
 * Assembles an AccountInfoRepository from a remote source and an AccountInfoDao. get() asks each
 * Provider once and passes both results to the constructor. newInstance takes the two objects
 * ready-made, and create wraps the two providers in a new factory.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoRepository_Factory implements Factory<AccountInfoRepository> {
  private final Provider<AccountInfoRemote> remoteProvider;

  private final Provider<AccountInfoDao> daoProvider;

  public AccountInfoRepository_Factory(Provider<AccountInfoRemote> remoteProvider,
      Provider<AccountInfoDao> daoProvider) {
    this.remoteProvider = remoteProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AccountInfoRepository get() {
    // Java evaluates arguments left to right, so the remote is resolved before the DAO. This
    // matches the constructor's parameter order.
    return new AccountInfoRepository(remoteProvider.get(), daoProvider.get());
  }

  public static AccountInfoRepository_Factory create(Provider<AccountInfoRemote> remoteProvider,
      Provider<AccountInfoDao> daoProvider) {
    return new AccountInfoRepository_Factory(remoteProvider, daoProvider);
  }

  public static AccountInfoRepository newInstance(AccountInfoRemote remote,
      AccountInfoDao dao) {
    return new AccountInfoRepository(remote, dao);
  }
}
