/*
 * Supplies AccountPurchasesRemote for injection by passing the AccountService from its provider to
 * the AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountPurchasesRemoteFactory implements Factory<AccountPurchasesRemote> {
  private final AppModule module;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideAccountPurchasesRemoteFactory(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountPurchasesRemote get() {
    // The provider is queried and the module called again on every get(); this class keeps no
    // instance of its own.
    return provideAccountPurchasesRemote(module, accountServiceProvider.get());
  }

  public static AppModule_ProvideAccountPurchasesRemoteFactory create(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideAccountPurchasesRemoteFactory(module, accountServiceProvider);
  }

  public static AccountPurchasesRemote provideAccountPurchasesRemote(AppModule instance,
      AccountService accountService) {
    // Can be called directly with a module and a service; a null result from the module is
    // rejected by checkNotNull with the message shown.
    return Preconditions.checkNotNull(instance.provideAccountPurchasesRemote(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
