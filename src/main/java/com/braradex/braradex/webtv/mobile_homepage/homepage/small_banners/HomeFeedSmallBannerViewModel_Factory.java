/*
 * Dagger factory that builds a HomeFeedSmallBannerViewModel from a provider of
 * HomeFeedSmallBannersRepository. Each call to get() asks the provider for a repository and passes
 * it to newInstance, which constructs a new view model.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners;

import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedSmallBannerViewModel_Factory implements Factory<HomeFeedSmallBannerViewModel> {
  private final Provider<HomeFeedSmallBannersRepository> repositoryProvider;

  public HomeFeedSmallBannerViewModel_Factory(
      Provider<HomeFeedSmallBannersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedSmallBannerViewModel get() {
    // The provider is asked at request time, not in the constructor, so the repository is resolved
    // lazily on each get().
    return newInstance(repositoryProvider.get());
  }

  public static HomeFeedSmallBannerViewModel_Factory create(
      Provider<HomeFeedSmallBannersRepository> repositoryProvider) {
    return new HomeFeedSmallBannerViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedSmallBannerViewModel newInstance(
      HomeFeedSmallBannersRepository repository) {
    return new HomeFeedSmallBannerViewModel(repository);
  }
}
