/*
 * Supplies HomeFeedMoviesDao: the AppDatabase provider is stored at construction and asked for the
 * database inside get, which then lets AppModule build the DAO from it.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesDaoFactory implements Factory<HomeFeedMoviesDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedMoviesDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedMoviesDao get() {
    return provideHomeFeedMoviesDao(module, dbProvider.get());
  }

  /**
   * create and the constructor give the same result; both only capture the module and the database
   * provider.
   */
  public static AppModule_ProvideHomeFeedMoviesDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedMoviesDaoFactory(module, dbProvider);
  }

  public static HomeFeedMoviesDao provideHomeFeedMoviesDao(AppModule instance, AppDatabase db) {
    // Rejects a null DAO with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
