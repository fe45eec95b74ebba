/*
 * Supplies HomeFeedChannelsTrendingRemote by pulling a HomePageService from its provider and
 * handing it to AppModule's matching method. create and the constructor only store the module and
 * the provider, so no service is requested until get is called.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedChannelsTrendingRemoteFactory implements Factory<HomeFeedChannelsTrendingRemote> {
  private final AppModule module;

  private final Provider<HomePageService> homePageServiceProvider;

  public AppModule_ProvideHomeFeedChannelsTrendingRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
  }

  @Override
  public HomeFeedChannelsTrendingRemote get() {
    // Each call fetches the service and builds through the module again; whether the same instance
    // comes back depends on the module and on how the service provider is scoped.
    return provideHomeFeedChannelsTrendingRemote(module, homePageServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedChannelsTrendingRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    return new AppModule_ProvideHomeFeedChannelsTrendingRemoteFactory(module, homePageServiceProvider);
  }

  public static HomeFeedChannelsTrendingRemote provideHomeFeedChannelsTrendingRemote(AppModule instance, HomePageService homePageService) {
    // A null result from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeFeedChannelsTrendingRemote(homePageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
