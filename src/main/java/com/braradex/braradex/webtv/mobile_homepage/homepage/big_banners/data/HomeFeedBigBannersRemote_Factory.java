/*
 * Builds a HomeFeedBigBannersRemote for the dependency graph. get() takes a HomePageService from
 * the provider and passes it to the constructor through newInstance.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedBigBannersRemote_Factory implements Factory<HomeFeedBigBannersRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedBigBannersRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedBigBannersRemote get() {
    // A new remote object is created on every call, with whatever service the provider hands out
    // at that moment.
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedBigBannersRemote_Factory create(Provider<HomePageService> serviceProvider) {
    return new HomeFeedBigBannersRemote_Factory(serviceProvider);
  }

  public static HomeFeedBigBannersRemote newInstance(HomePageService service) {
    return new HomeFeedBigBannersRemote(service);
  }
}
