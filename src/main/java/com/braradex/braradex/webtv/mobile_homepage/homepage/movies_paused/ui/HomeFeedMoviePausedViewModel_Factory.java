/*
 * Creates HomeFeedMoviePausedViewModel instances for Dagger from a repository provider. get()
 * resolves the provider at call time and hands the repository to newInstance, so each call builds
 * a new view model. create wraps a provider without resolving it, and newInstance builds straight
 * from a repository already in hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedMoviePausedViewModel_Factory implements Factory<HomeFeedMoviePausedViewModel> {
  private final Provider<HomeFeedMoviesPausedRepository> repositoryProvider;

  public HomeFeedMoviePausedViewModel_Factory(Provider<HomeFeedMoviesPausedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedMoviePausedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedMoviePausedViewModel_Factory create(Provider<HomeFeedMoviesPausedRepository> repositoryProvider) {
    return new HomeFeedMoviePausedViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedMoviePausedViewModel newInstance(HomeFeedMoviesPausedRepository repository) {
    return new HomeFeedMoviePausedViewModel(repository);
  }
}
