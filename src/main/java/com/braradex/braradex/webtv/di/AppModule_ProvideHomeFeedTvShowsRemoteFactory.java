/*
 * Supplies HomeFeedTvShowsRemote by giving AppModule.provideHomeFeedTvShowsRemote the
 * HomePageService taken from its provider. Each get() resolves the service anew and calls the
 * module method again; the factory holds only the module and the provider. A null result is
 * rejected before it is injected.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedTvShowsRemoteFactory implements Factory<HomeFeedTvShowsRemote> {
  private final AppModule module;

  /**
   * Resolved inside get() so the service is obtained at provision time rather than when create()
   * runs.
   */
  private final Provider<HomePageService> homePageServiceProvider;

  public AppModule_ProvideHomeFeedTvShowsRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
  }

  @Override
  public HomeFeedTvShowsRemote get() {
    return provideHomeFeedTvShowsRemote(module, homePageServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedTvShowsRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    return new AppModule_ProvideHomeFeedTvShowsRemoteFactory(module, homePageServiceProvider);
  }

  public static HomeFeedTvShowsRemote provideHomeFeedTvShowsRemote(AppModule instance, HomePageService homePageService) {
    // Because the provision is not @Nullable, a null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideHomeFeedTvShowsRemote(homePageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
