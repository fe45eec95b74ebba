/*
 * Provides TvMediaCollectionDAO by handing the AppDatabase from dbProvider to
 * AppModule.provideTvMediaCollection. The database is resolved each time get() runs. The factory
 * caches nothing, and a null from the module is rejected before it reaches a consumer.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTvMediaCollectionFactory implements Factory<TvMediaCollectionDAO> {
  private final AppModule module;

  /**
   * Looked up in get(), not at construction, so the factory can be created before the database is
   * needed.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTvMediaCollectionFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TvMediaCollectionDAO get() {
    return provideTvMediaCollection(module, dbProvider.get());
  }

  public static AppModule_ProvideTvMediaCollectionFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTvMediaCollectionFactory(module, dbProvider);
  }

  public static TvMediaCollectionDAO provideTvMediaCollection(AppModule instance, AppDatabase db) {
    // checkNotNull throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideTvMediaCollection(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
