/*
 * Builds HomeFeedViewModel instances for dependency injection. Each get() pulls a
 * HomeFeedCarouselRepository from the stored provider and passes it to newInstance, which calls
 * the constructor directly. The static create wraps a provider in a new factory.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui;

import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  private final Provider<HomeFeedCarouselRepository> repositoryProvider;

  public HomeFeedViewModel_Factory(Provider<HomeFeedCarouselRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // The provider is asked again on every get(), so whether view models share one repository
    // depends only on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedViewModel_Factory create(
      Provider<HomeFeedCarouselRepository> repositoryProvider) {
    return new HomeFeedViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedViewModel newInstance(HomeFeedCarouselRepository repository) {
    return new HomeFeedViewModel(repository);
  }
}
