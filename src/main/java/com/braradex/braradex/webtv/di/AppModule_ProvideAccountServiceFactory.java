/*
 * Supplies AccountService for injection by calling the AppModule's no-argument provide method; no
 * other dependency is needed.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final AppModule module;

  public AppModule_ProvideAccountServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccountService get() {
    // Calls the module on every get(); any sharing of the service is up to the module.
    return provideAccountService(module);
  }

  public static AppModule_ProvideAccountServiceFactory create(AppModule module) {
    return new AppModule_ProvideAccountServiceFactory(module);
  }

  public static AccountService provideAccountService(AppModule instance) {
    // A null from the module throws with the message shown.
    return Preconditions.checkNotNull(instance.provideAccountService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
