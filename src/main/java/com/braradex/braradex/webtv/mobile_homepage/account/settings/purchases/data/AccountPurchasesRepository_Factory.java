/*
 * Assembles an AccountPurchasesRepository from an AccountPurchasesRemote and an
 * AccountPurchasesDao. get() resolves each Provider once per call and passes both to the
 * constructor. newInstance accepts the two objects ready-made. The DAO it receives can be the
 * AccountPurchasesDao_Impl that writes and observes the purchases table.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPurchasesRepository_Factory implements Factory<AccountPurchasesRepository> {
  private final Provider<AccountPurchasesRemote> remoteProvider;

  private final Provider<AccountPurchasesDao> daoProvider;

  public AccountPurchasesRepository_Factory(Provider<AccountPurchasesRemote> remoteProvider,
      Provider<AccountPurchasesDao> daoProvider) {
    this.remoteProvider = remoteProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AccountPurchasesRepository get() {
    // Arguments are evaluated left to right, so the remote is fetched before the DAO. Each call
    // builds a new repository.
    return new AccountPurchasesRepository(remoteProvider.get(), daoProvider.get());
  }

  public static AccountPurchasesRepository_Factory create(
      Provider<AccountPurchasesRemote> remoteProvider, Provider<AccountPurchasesDao> daoProvider) {
    return new AccountPurchasesRepository_Factory(remoteProvider, daoProvider);
  }

  public static AccountPurchasesRepository newInstance(AccountPurchasesRemote remote,
      AccountPurchasesDao dao) {
    return new AccountPurchasesRepository(remote, dao);
  }
}
