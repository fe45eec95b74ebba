/*
 * Supplies AccountInfoDao for injection by asking the given AppModule to build one from the
 * AppDatabase that its provider yields.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountInfoFragmentDaoFactory implements Factory<AccountInfoDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAccountInfoFragmentDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AccountInfoDao get() {
    // Each call takes the database from the provider and asks the module again; nothing is cached
    // here, so any reuse depends on the provider and the module.
    return provideAccountInfoFragmentDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAccountInfoFragmentDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAccountInfoFragmentDaoFactory(module, dbProvider);
  }

  public static AccountInfoDao provideAccountInfoFragmentDao(AppModule instance, AppDatabase db) {
    // A null from the module fails at once with the message shown, rather than injecting a null
    // DAO.
    return Preconditions.checkNotNull(instance.provideAccountInfoFragmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
