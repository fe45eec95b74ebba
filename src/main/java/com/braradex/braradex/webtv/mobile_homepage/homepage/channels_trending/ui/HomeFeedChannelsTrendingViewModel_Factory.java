/*
 * Supplies HomeFeedChannelsTrendingViewModel instances for dependency injection. get() asks the
 * stored provider for a HomeFeedChannelsTrendingRepository and passes it to newInstance, which
 * calls the constructor. The static create builds the factory from that provider.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedChannelsTrendingViewModel_Factory implements Factory<HomeFeedChannelsTrendingViewModel> {
  private final Provider<HomeFeedChannelsTrendingRepository> repositoryProvider;

  public HomeFeedChannelsTrendingViewModel_Factory(
      Provider<HomeFeedChannelsTrendingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedChannelsTrendingViewModel get() {
    // A new view model is built on every get(). The repository it receives is whatever the
    // provider returns at that moment, shared or not depending on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedChannelsTrendingViewModel_Factory create(
      Provider<HomeFeedChannelsTrendingRepository> repositoryProvider) {
    return new HomeFeedChannelsTrendingViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedChannelsTrendingViewModel newInstance(
      HomeFeedChannelsTrendingRepository repository) {
    return new HomeFeedChannelsTrendingViewModel(repository);
  }
}
