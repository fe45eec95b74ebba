/*
 * Supplies AccountInfoRemote for injection by handing the AccountService from its provider to the
 * AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountInfoRemoteFactory implements Factory<AccountInfoRemote> {
  private final AppModule module;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideAccountInfoRemoteFactory(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountInfoRemote get() {
    // The service is fetched and the module is called on every get(); whether callers share one
    // instance is left to the provider and the module.
    return provideAccountInfoRemote(module, accountServiceProvider.get());
  }

  public static AppModule_ProvideAccountInfoRemoteFactory create(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideAccountInfoRemoteFactory(module, accountServiceProvider);
  }

  public static AccountInfoRemote provideAccountInfoRemote(AppModule instance,
      AccountService accountService) {
    // Usable without a factory instance; a null result is rejected by checkNotNull with the
    // message shown.
    return Preconditions.checkNotNull(instance.provideAccountInfoRemote(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
