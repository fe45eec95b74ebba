/*
 * Builds HomeFeedTvShowsViewModel instances for Dagger. The factory holds a provider of
 * HomeFeedTvShowsRepository, and each get() takes a repository from it and passes it to the
 * constructor through newInstance. create() wraps a provider, while newInstance() builds directly
 * from a repository already at hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedTvShowsViewModel_Factory implements Factory<HomeFeedTvShowsViewModel> {
  private final Provider<HomeFeedTvShowsRepository> repositoryProvider;

  public HomeFeedTvShowsViewModel_Factory(Provider<HomeFeedTvShowsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedTvShowsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedTvShowsViewModel_Factory create(Provider<HomeFeedTvShowsRepository> repositoryProvider) {
    return new HomeFeedTvShowsViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedTvShowsViewModel newInstance(HomeFeedTvShowsRepository repository) {
    return new HomeFeedTvShowsViewModel(repository);
  }
}
