/*
 * Supplies AccountSubscriptionRemote for injection by handing the AccountService from its provider
 * to the AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountSubscriptionRemoteFactory implements Factory<AccountSubscriptionRemote> {
  private final AppModule module;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideAccountSubscriptionRemoteFactory(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountSubscriptionRemote get() {
    // Every get() resolves the service again and calls the module; no result is kept here, so a
    // shared instance exists only if the provider or the module returns one.
    return provideAccountSubscriptionRemote(module, accountServiceProvider.get());
  }

  public static AppModule_ProvideAccountSubscriptionRemoteFactory create(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideAccountSubscriptionRemoteFactory(module, accountServiceProvider);
  }

  public static AccountSubscriptionRemote provideAccountSubscriptionRemote(AppModule instance,
      AccountService accountService) {
    // Static entry point that takes the module and service directly; a null from the module is
    // turned into an immediate failure with the message shown.
    return Preconditions.checkNotNull(instance.provideAccountSubscriptionRemote(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
