/*
 * Builds HomeFeedComingChannelsViewModel objects for Dagger. The factory keeps a Provider for the
 * repository. On each get() it asks that provider for a repository and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedComingChannelsViewModel_Factory implements Factory<HomeFeedComingChannelsViewModel> {
  private final Provider<HomeFeedComingChannelsRepository> repositoryProvider;

  public HomeFeedComingChannelsViewModel_Factory(
      Provider<HomeFeedComingChannelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedComingChannelsViewModel get() {
    // Each call builds a new view model. Whether they share one repository depends on how the
    // provider was bound.
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedComingChannelsViewModel_Factory create(
      Provider<HomeFeedComingChannelsRepository> repositoryProvider) {
    return new HomeFeedComingChannelsViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedComingChannelsViewModel newInstance(
      HomeFeedComingChannelsRepository repository) {
    return new HomeFeedComingChannelsViewModel(repository);
  }
}
