/*
 * Dagger factory that creates HomeFeedMoviesPausedRemote from a HomePageService. get() resolves
 * the service provider each time and passes it to newInstance, which calls the constructor.
 * create() builds the factory from the provider.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedMoviesPausedRemote_Factory implements Factory<HomeFeedMoviesPausedRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedMoviesPausedRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedMoviesPausedRemote get() {
    // A new remote source is built on every call.
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedMoviesPausedRemote_Factory create(Provider<HomePageService> serviceProvider) {
    return new HomeFeedMoviesPausedRemote_Factory(serviceProvider);
  }

  public static HomeFeedMoviesPausedRemote newInstance(HomePageService service) {
    return new HomeFeedMoviesPausedRemote(service);
  }
}
