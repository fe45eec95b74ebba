/*
 * Dagger factory that creates HomeFeedMoviesRemote from a HomePageService. get() resolves the
 * service provider on each call and passes the result to newInstance, which calls the constructor.
 * create() wraps a service provider in a new factory.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data;

import com.braradex.braradex.webtv.api.HomePageService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedMoviesRemote_Factory implements Factory<HomeFeedMoviesRemote> {
  private final Provider<HomePageService> serviceProvider;

  public HomeFeedMoviesRemote_Factory(Provider<HomePageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeFeedMoviesRemote get() {
    // Each call builds a new remote source.
    return newInstance(serviceProvider.get());
  }

  public static HomeFeedMoviesRemote_Factory create(Provider<HomePageService> serviceProvider) {
    return new HomeFeedMoviesRemote_Factory(serviceProvider);
  }

  public static HomeFeedMoviesRemote newInstance(HomePageService service) {
    return new HomeFeedMoviesRemote(service);
  }
}
