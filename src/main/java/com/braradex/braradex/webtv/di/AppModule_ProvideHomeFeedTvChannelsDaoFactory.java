/*
 * Provides HomeFeedTvChannelsDao by passing the AppDatabase to
 * AppModule.provideHomeFeedTvChannelsDao. The database is taken from dbProvider each time get()
 * runs. The module's result is null-checked before it reaches the caller, and the factory itself
 * stores no DAO.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedTvChannelsDaoFactory implements Factory<HomeFeedTvChannelsDao> {
  private final AppModule module;

  /**
   * Holding the Provider rather than the database means the database is only resolved when a DAO
   * is asked for.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedTvChannelsDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedTvChannelsDao get() {
    return provideHomeFeedTvChannelsDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedTvChannelsDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedTvChannelsDaoFactory(module, dbProvider);
  }

  public static HomeFeedTvChannelsDao provideHomeFeedTvChannelsDao(AppModule instance, AppDatabase db) {
    // If the module method returns null, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideHomeFeedTvChannelsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
