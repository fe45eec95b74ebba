/*
 * Supplies HomeFeedMoviesNewDao by fetching the AppDatabase from its provider on every get and
 * passing it to AppModule.provideHomeFeedMoviesNewDao.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesNewDaoFactory implements Factory<HomeFeedMoviesNewDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedMoviesNewDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedMoviesNewDao get() {
    return provideHomeFeedMoviesNewDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedMoviesNewDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedMoviesNewDaoFactory(module, dbProvider);
  }

  /**
   * This static form takes the database directly instead of a provider and applies the same null
   * check.
   */
  public static HomeFeedMoviesNewDao provideHomeFeedMoviesNewDao(AppModule instance, AppDatabase db) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesNewDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
