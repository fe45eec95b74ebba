/*
 * Supplies HomeFeedMoviesPausedDao: get takes the AppDatabase from its provider and has
 * AppModule.provideHomeFeedMoviesPausedDao derive the DAO from it, repeating both steps on each
 * call.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesPausedDaoFactory implements Factory<HomeFeedMoviesPausedDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedMoviesPausedDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedMoviesPausedDao get() {
    // An exception thrown while getting the database propagates out of get before the module
    // method is reached.
    return provideHomeFeedMoviesPausedDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedMoviesPausedDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedMoviesPausedDaoFactory(module, dbProvider);
  }

  public static HomeFeedMoviesPausedDao provideHomeFeedMoviesPausedDao(AppModule instance, AppDatabase db) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesPausedDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
