/*
 * Supplies HomeFeedMoviesPausedRemote by handing the HomePageService from its provider to
 * AppModule's matching method; the factory stores only the module and that one provider.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesPausedRemoteFactory implements Factory<HomeFeedMoviesPausedRemote> {
  private final AppModule module;

  private final Provider<HomePageService> homePageServiceProvider;

  public AppModule_ProvideHomeFeedMoviesPausedRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
  }

  @Override
  public HomeFeedMoviesPausedRemote get() {
    // The service is requested anew on each call, and the factory keeps no result between calls.
    return provideHomeFeedMoviesPausedRemote(module, homePageServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedMoviesPausedRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    return new AppModule_ProvideHomeFeedMoviesPausedRemoteFactory(module, homePageServiceProvider);
  }

  public static HomeFeedMoviesPausedRemote provideHomeFeedMoviesPausedRemote(AppModule instance, HomePageService homePageService) {
    // A null module result raises a NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesPausedRemote(homePageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
