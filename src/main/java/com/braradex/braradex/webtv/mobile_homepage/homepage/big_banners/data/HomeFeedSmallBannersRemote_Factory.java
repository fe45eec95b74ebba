/*
 * Builds a HomeFeedSmallBannersRemote. get() takes a HomePageService from its provider and passes
 * it to the constructor through newInstance.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedSmallBannersRemote_Factory implements Factory<HomeFeedSmallBannersRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedSmallBannersRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedSmallBannersRemote get() {
    // Each call creates a new remote around the service the provider supplies at that moment.
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedSmallBannersRemote_Factory create(Provider<HomePageService> serviceProvider) {
    return new HomeFeedSmallBannersRemote_Factory(serviceProvider);
  }

  public static HomeFeedSmallBannersRemote newInstance(HomePageService service) {
    return new HomeFeedSmallBannersRemote(service);
  }
}
