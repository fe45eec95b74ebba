/*
 * Dagger factory for HomeFeedMovieViewModel. It holds a Provider for HomeFeedMovieRepository.
 * get() resolves that provider and passes the repository to newInstance, which calls the view
 * model constructor. create() builds the factory from the provider.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedMovieViewModel_Factory implements Factory<HomeFeedMovieViewModel> {
  private final Provider<HomeFeedMovieRepository> repositoryProvider;

  public HomeFeedMovieViewModel_Factory(Provider<HomeFeedMovieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedMovieViewModel get() {
    // Builds a fresh view model on every call. Repository sharing depends on the provider's
    // binding.
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedMovieViewModel_Factory create(
      Provider<HomeFeedMovieRepository> repositoryProvider) {
    return new HomeFeedMovieViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedMovieViewModel newInstance(HomeFeedMovieRepository repository) {
    return new HomeFeedMovieViewModel(repository);
  }
}
