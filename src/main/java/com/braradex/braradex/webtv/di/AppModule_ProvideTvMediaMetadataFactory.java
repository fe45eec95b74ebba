/*
 * Supplies TvMediaMetadataDAO by passing the AppDatabase to AppModule.provideTvMediaMetadata. Each
 * get() pulls the database from dbProvider and calls the module again. The returned DAO is
 * null-checked, so consumers receive either a DAO or an exception.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTvMediaMetadataFactory implements Factory<TvMediaMetadataDAO> {
  private final AppModule module;

  /**
   * Resolved inside get() only.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTvMediaMetadataFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TvMediaMetadataDAO get() {
    return provideTvMediaMetadata(module, dbProvider.get());
  }

  public static AppModule_ProvideTvMediaMetadataFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTvMediaMetadataFactory(module, dbProvider);
  }

  public static TvMediaMetadataDAO provideTvMediaMetadata(AppModule instance, AppDatabase db) {
    // A null from the module method fails here with NullPointerException, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideTvMediaMetadata(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
