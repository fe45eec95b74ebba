/*
 * Provides HomeFeedSmallBannersDao by giving the AppDatabase to AppModule.providesSmallBannersDao.
 * The database is taken from dbProvider on each get(), not when the factory is built. The module's
 * result is rejected if null, and nothing is cached between calls.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSmallBannersDaoFactory implements Factory<HomeFeedSmallBannersDao> {
  private final AppModule module;

  /**
   * Lazily resolved, so creating the factory does not require the database.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidesSmallBannersDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedSmallBannersDao get() {
    return providesSmallBannersDao(module, dbProvider.get());
  }

  public static AppModule_ProvidesSmallBannersDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidesSmallBannersDaoFactory(module, dbProvider);
  }

  public static HomeFeedSmallBannersDao providesSmallBannersDao(AppModule instance, AppDatabase db) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesSmallBannersDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
