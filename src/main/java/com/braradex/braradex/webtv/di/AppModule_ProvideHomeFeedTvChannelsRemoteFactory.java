/*
 * Builds HomeFeedTvChannelsRemote from a HomePageService by delegating to
 * AppModule.provideHomeFeedTvChannelsRemote. On each get(), the service is fetched from its
 * provider and the module method runs again, so this class keeps no instance between calls.
 * create() and the public static method are two ways to reach the same provision, one through a
 * factory object and one directly.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedTvChannelsRemoteFactory implements Factory<HomeFeedTvChannelsRemote> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<HomePageService> homePageServiceProvider;

  public AppModule_ProvideHomeFeedTvChannelsRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
  }

  @Override
  public HomeFeedTvChannelsRemote get() {
    return provideHomeFeedTvChannelsRemote(module, homePageServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedTvChannelsRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    return new AppModule_ProvideHomeFeedTvChannelsRemoteFactory(module, homePageServiceProvider);
  }

  public static HomeFeedTvChannelsRemote provideHomeFeedTvChannelsRemote(AppModule instance, HomePageService homePageService) {
    // A null from the module fails here with NullPointerException, since the provision is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideHomeFeedTvChannelsRemote(homePageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
