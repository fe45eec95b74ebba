/*
 * Supplies HomeFeedComingChannelsRemote instances for dependency injection from two providers,
 * HomePageService and AccountService. get() reads both and passes them to newInstance in that
 * order, and newInstance calls the constructor. The static create builds the factory from the same
 * pair.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedComingChannelsRemote_Factory implements Factory<HomeFeedComingChannelsRemote> {
  private final Provider<HomePageService> serviceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public HomeFeedComingChannelsRemote_Factory(Provider<HomePageService> serviceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public HomeFeedComingChannelsRemote get() {
    // Both providers are read on every get(). The argument order, service first and then
    // accountService, must match the constructor.
    return newInstance(serviceProvider.get(), accountServiceProvider.get());
  }

  public static HomeFeedComingChannelsRemote_Factory create(
      Provider<HomePageService> serviceProvider, Provider<AccountService> accountServiceProvider) {
    return new HomeFeedComingChannelsRemote_Factory(serviceProvider, accountServiceProvider);
  }

  public static HomeFeedComingChannelsRemote newInstance(HomePageService service,
      AccountService accountService) {
    return new HomeFeedComingChannelsRemote(service, accountService);
  }
}
