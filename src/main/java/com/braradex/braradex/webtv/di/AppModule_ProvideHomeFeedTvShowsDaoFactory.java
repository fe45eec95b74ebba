/*
 * Provides HomeFeedTvShowsDao by handing the AppDatabase from dbProvider to
 * AppModule.provideHomeFeedTvShowsDao. The database is resolved per get() call, not at
 * construction. The DAO returned by the module must be non-null or the call throws.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedTvShowsDaoFactory implements Factory<HomeFeedTvShowsDao> {
  private final AppModule module;

  /**
   * Looked up only when get() runs, so building the factory does not require the database.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedTvShowsDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedTvShowsDao get() {
    return provideHomeFeedTvShowsDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedTvShowsDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedTvShowsDaoFactory(module, dbProvider);
  }

  public static HomeFeedTvShowsDao provideHomeFeedTvShowsDao(AppModule instance, AppDatabase db) {
    // checkNotNull throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideHomeFeedTvShowsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
