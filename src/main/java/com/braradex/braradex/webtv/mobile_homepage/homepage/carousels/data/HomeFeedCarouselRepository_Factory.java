/*
 * Builds a HomeFeedCarouselRepository for Dagger from three providers: the DAO, the remote source
 * and the app executors. create only wraps the providers. get() asks each one for a value, in that
 * order, and passes the three to newInstance, which calls the constructor. Each get() therefore
 * returns a new repository, even when the providers hand back shared dependencies.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedCarouselRepository_Factory implements Factory<HomeFeedCarouselRepository> {
  private final Provider<HomeFeedCarouselDao> daoProvider;

  private final Provider<HomeFeedCarouselRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedCarouselRepository_Factory(Provider<HomeFeedCarouselDao> daoProvider,
      Provider<HomeFeedCarouselRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedCarouselRepository get() {
    // The providers are queried here rather than in the constructor, so nothing is resolved until
    // a repository is requested.
    return newInstance(daoProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedCarouselRepository_Factory create(Provider<HomeFeedCarouselDao> daoProvider,
      Provider<HomeFeedCarouselRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedCarouselRepository_Factory(daoProvider, remoteSourceProvider, appExecutorsProvider);
  }

  public static HomeFeedCarouselRepository newInstance(HomeFeedCarouselDao dao, HomeFeedCarouselRemote remoteSource, AppExecutors appExecutors) {
    return new HomeFeedCarouselRepository(dao, remoteSource, appExecutors);
  }
}
