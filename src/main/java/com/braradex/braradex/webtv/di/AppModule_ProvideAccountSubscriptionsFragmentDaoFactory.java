/*
 * Supplies AccountSubscriptionDao for injection by passing the AppDatabase from its provider to
 * the AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountSubscriptionsFragmentDaoFactory implements Factory<AccountSubscriptionDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAccountSubscriptionsFragmentDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AccountSubscriptionDao get() {
    // Each call resolves the database and asks the module again; this class holds no result
    // between calls, so reuse depends on the provider and the module.
    return provideAccountSubscriptionsFragmentDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAccountSubscriptionsFragmentDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAccountSubscriptionsFragmentDaoFactory(module, dbProvider);
  }

  public static AccountSubscriptionDao provideAccountSubscriptionsFragmentDao(AppModule instance,
      AppDatabase db) {
    // A null return from the module is rejected by checkNotNull with the message shown, rather
    // than injecting a missing DAO.
    return Preconditions.checkNotNull(instance.provideAccountSubscriptionsFragmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
