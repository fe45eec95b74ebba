/*
 * Dagger factory for HomeFeedSmallBannersRepository that holds providers for the DAO, the remote
 * source and AppExecutors. get() pulls one value from each provider and hands them to newInstance,
 * which calls the repository constructor. create builds the factory from the three providers,
 * while newInstance takes dependencies that are already resolved.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBannersRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedSmallBannersRepository_Factory implements Factory<HomeFeedSmallBannersRepository> {
  private final Provider<HomeFeedSmallBannersDao> daoProvider;

  private final Provider<HomeFeedSmallBannersRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedSmallBannersRepository_Factory(Provider<HomeFeedSmallBannersDao> daoProvider,
      Provider<HomeFeedSmallBannersRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedSmallBannersRepository get() {
    // Values are requested in constructor order: DAO, remote source, then executors. Reordering
    // one side means reordering the other. Each call yields a new repository.
    return newInstance(daoProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedSmallBannersRepository_Factory create(
      Provider<HomeFeedSmallBannersDao> daoProvider,
      Provider<HomeFeedSmallBannersRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedSmallBannersRepository_Factory(daoProvider, remoteSourceProvider, appExecutorsProvider);
  }

  public static HomeFeedSmallBannersRepository newInstance(HomeFeedSmallBannersDao dao,
      HomeFeedSmallBannersRemote remoteSource, AppExecutors appExecutors) {
    return new HomeFeedSmallBannersRepository(dao, remoteSource, appExecutors);
  }
}
