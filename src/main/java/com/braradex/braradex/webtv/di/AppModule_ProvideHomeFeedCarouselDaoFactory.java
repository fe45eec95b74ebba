/*
 * Supplies HomeFeedCarouselDao for injection by passing the AppDatabase from its provider to the
 * AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedCarouselDaoFactory implements Factory<HomeFeedCarouselDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHomeFeedCarouselDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedCarouselDao get() {
    // Each get() takes the database from the provider and calls the module again; this class
    // caches nothing, so reuse depends on those two.
    return provideHomeFeedCarouselDao(module, dbProvider.get());
  }

  public static AppModule_ProvideHomeFeedCarouselDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHomeFeedCarouselDaoFactory(module, dbProvider);
  }

  public static HomeFeedCarouselDao provideHomeFeedCarouselDao(AppModule instance,
      AppDatabase db) {
    // A null result from the module is rejected by checkNotNull with the message shown instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideHomeFeedCarouselDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
