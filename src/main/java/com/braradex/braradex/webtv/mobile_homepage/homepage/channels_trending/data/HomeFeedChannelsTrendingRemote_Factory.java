/*
 * Supplies HomeFeedChannelsTrendingRemote instances for dependency injection. Each get() reads a
 * HomePageService from the provider and hands it to newInstance, which calls the constructor. The
 * static create builds the factory from that provider.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedChannelsTrendingRemote_Factory implements Factory<HomeFeedChannelsTrendingRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedChannelsTrendingRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedChannelsTrendingRemote get() {
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedChannelsTrendingRemote_Factory create(
      Provider<HomePageService> serviceProvider) {
    return new HomeFeedChannelsTrendingRemote_Factory(serviceProvider);
  }

  /**
   * Lets code that already holds a service build the object without going through a provider.
   */
  public static HomeFeedChannelsTrendingRemote newInstance(HomePageService service) {
    return new HomeFeedChannelsTrendingRemote(service);
  }
}
