/*
 * Supplies HomeFeedBigBannersDao for injection by handing the AppDatabase from its provider to the
 * AppModule's provide method.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBigBannersDaoFactory implements Factory<HomeFeedBigBannersDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideBigBannersDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HomeFeedBigBannersDao get() {
    // Resolves the database and calls the module on every get(); nothing is cached between calls.
    return provideBigBannersDao(module, dbProvider.get());
  }

  public static AppModule_ProvideBigBannersDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBigBannersDaoFactory(module, dbProvider);
  }

  public static HomeFeedBigBannersDao provideBigBannersDao(AppModule instance, AppDatabase db) {
    // Also callable without a factory instance; a null from the module fails at once with the
    // message shown.
    return Preconditions.checkNotNull(instance.provideBigBannersDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
