/*
 * Supplies HomePageService from AppModule.provideHomePageService, which takes no arguments, so
 * this factory holds only the module. Each get() calls the module method again, and no instance is
 * cached in this class.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHomePageServiceFactory implements Factory<HomePageService> {
  private final AppModule module;

  public AppModule_ProvideHomePageServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomePageService get() {
    return provideHomePageService(module);
  }

  public static AppModule_ProvideHomePageServiceFactory create(AppModule module) {
    return new AppModule_ProvideHomePageServiceFactory(module);
  }

  public static HomePageService provideHomePageService(AppModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomePageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
