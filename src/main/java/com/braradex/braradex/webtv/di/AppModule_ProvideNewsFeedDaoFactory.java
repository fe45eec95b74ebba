/*
 * Provides NewsFeedDao by passing the AppDatabase to AppModule.provideNewsFeedDao. The database is
 * taken from dbProvider on each get(), and the module's result is null-checked before it is
 * returned.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsFeedDaoFactory implements Factory<NewsFeedDao> {
  private final AppModule module;

  /**
   * Resolved only at get() time, so create() does not touch the database.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideNewsFeedDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsFeedDao get() {
    return provideNewsFeedDao(module, dbProvider.get());
  }

  public static AppModule_ProvideNewsFeedDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideNewsFeedDaoFactory(module, dbProvider);
  }

  public static NewsFeedDao provideNewsFeedDao(AppModule instance, AppDatabase db) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideNewsFeedDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
