/*
 * Creates HomeFeedBigBannerViewModel instances for Dagger: get() takes a
 * HomeFeedBigBannersRepository from the held provider and passes it to the view model constructor,
 * returning a new view model on every call.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners;

import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedBigBannerViewModel_Factory implements Factory<HomeFeedBigBannerViewModel> {
  private final Provider<HomeFeedBigBannersRepository> repositoryProvider;

  public HomeFeedBigBannerViewModel_Factory(
      Provider<HomeFeedBigBannersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFeedBigBannerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Static entry point that wraps a provider in this factory; it does nothing beyond storing the
  // provider.
  public static HomeFeedBigBannerViewModel_Factory create(
      Provider<HomeFeedBigBannersRepository> repositoryProvider) {
    return new HomeFeedBigBannerViewModel_Factory(repositoryProvider);
  }

  public static HomeFeedBigBannerViewModel newInstance(HomeFeedBigBannersRepository repository) {
    return new HomeFeedBigBannerViewModel(repository);
  }
}
