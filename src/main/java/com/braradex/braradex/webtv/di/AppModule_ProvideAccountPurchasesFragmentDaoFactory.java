/*
 * Supplies AccountPurchasesDao for injection by passing the AppDatabase from its provider to the
 * AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountPurchasesFragmentDaoFactory implements Factory<AccountPurchasesDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAccountPurchasesFragmentDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AccountPurchasesDao get() {
    // Nothing is stored between calls, so each get() resolves the database again and asks the
    // module for a DAO.
    return provideAccountPurchasesFragmentDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAccountPurchasesFragmentDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAccountPurchasesFragmentDaoFactory(module, dbProvider);
  }

  public static AccountPurchasesDao provideAccountPurchasesFragmentDao(AppModule instance,
      AppDatabase db) {
    // The module must not return null here; if it does, checkNotNull throws with the message shown
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideAccountPurchasesFragmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
