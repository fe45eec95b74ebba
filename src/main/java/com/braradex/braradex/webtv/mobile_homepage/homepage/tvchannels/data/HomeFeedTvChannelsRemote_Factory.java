/*
 * Dagger factory that creates a HomeFeedTvChannelsRemote around a HomePageService. get() fetches
 * the service from its provider on each call and passes it to newInstance, which constructs a new
 * remote source. create wraps a provider into a factory.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedTvChannelsRemote_Factory implements Factory<HomeFeedTvChannelsRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedTvChannelsRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedTvChannelsRemote get() {
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedTvChannelsRemote_Factory create(Provider<HomePageService> serviceProvider) {
    return new HomeFeedTvChannelsRemote_Factory(serviceProvider);
  }

  public static HomeFeedTvChannelsRemote newInstance(HomePageService service) {
    return new HomeFeedTvChannelsRemote(service);
  }
}
