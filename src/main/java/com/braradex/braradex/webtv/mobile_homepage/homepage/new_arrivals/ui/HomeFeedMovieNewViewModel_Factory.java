/*
 * Creates HomeFeedMovieNewViewModel instances for Dagger. get() resolves the repository provider
 * at call time and forwards the repository to newInstance, which calls the constructor, so every
 * call yields a new view model. create only wraps a provider, and newInstance serves callers that
 * already hold a repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedNewArrivalsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedMovieNewViewModel_Factory implements Factory<HomeFeedMovieNewViewModel> {
  private final Provider<HomeFeedNewArrivalsRepository> repositoryProvider;

  public HomeFeedMovieNewViewModel_Factory(Provider<HomeFeedNewArrivalsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedMovieNewViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedMovieNewViewModel_Factory create(Provider<HomeFeedNewArrivalsRepository> repositoryProvider) {
    return new HomeFeedMovieNewViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedMovieNewViewModel newInstance(HomeFeedNewArrivalsRepository repository) {
    return new HomeFeedMovieNewViewModel(repository);
  }
}
