/*
 * Supplies HomeFeedChannelsTrendingDao for injection by passing the AppDatabase from its provider
 * to the AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedChannelsTrendingDaoFactory implements Factory<HomeFeedChannelsTrendingDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedChannelsTrendingDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedChannelsTrendingDao get() {
    // Each call resolves the database again and asks the module for a DAO; whether callers get one
    // shared DAO depends on the provider and the module.
    return provideHomeFeedChannelsTrendingDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedChannelsTrendingDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedChannelsTrendingDaoFactory(module, dbProvider);
  }

  public static HomeFeedChannelsTrendingDao provideHomeFeedChannelsTrendingDao(AppModule instance,
      AppDatabase db) {
    // Static so it can run without a factory instance; a null from the module throws with the
    // message shown, so no null DAO is injected.
    return Preconditions.checkNotNull(instance.provideHomeFeedChannelsTrendingDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
