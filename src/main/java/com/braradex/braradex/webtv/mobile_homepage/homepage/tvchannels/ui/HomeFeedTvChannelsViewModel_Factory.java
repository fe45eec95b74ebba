/*
 * Creates HomeFeedTvChannelsViewModel instances for Dagger from a repository provider. get()
 * resolves the provider each time and passes the repository to newInstance, which calls the
 * constructor, so each call returns a new view model. create wraps a provider without resolving
 * it, and newInstance builds directly from a repository already in hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedTvChannelsViewModel_Factory implements Factory<HomeFeedTvChannelsViewModel> {
  private final Provider<HomeFeedTvChannelsRepository> repositoryProvider;

  public HomeFeedTvChannelsViewModel_Factory(Provider<HomeFeedTvChannelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedTvChannelsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedTvChannelsViewModel_Factory create(Provider<HomeFeedTvChannelsRepository> repositoryProvider) {
    return new HomeFeedTvChannelsViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedTvChannelsViewModel newInstance(HomeFeedTvChannelsRepository repository) {
    return new HomeFeedTvChannelsViewModel(repository);
  }
}
