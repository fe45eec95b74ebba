/*
 * Supplies HomeFeedComingChannelsDao from the AppDatabase: get obtains the database from its
 * provider and lets AppModule.provideHomeFeedComingChannelsDao derive the DAO from it.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedComingChannelsDaoFactory implements Factory<HomeFeedComingChannelsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedComingChannelsDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedComingChannelsDao get() {
    // The database is obtained first, so any exception raised while getting it propagates before
    // the module method runs.
    return provideHomeFeedComingChannelsDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedComingChannelsDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedComingChannelsDaoFactory(module, dbProvider);
  }

  public static HomeFeedComingChannelsDao provideHomeFeedComingChannelsDao(AppModule instance, AppDatabase db) {
    // A null from the module method becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.provideHomeFeedComingChannelsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
