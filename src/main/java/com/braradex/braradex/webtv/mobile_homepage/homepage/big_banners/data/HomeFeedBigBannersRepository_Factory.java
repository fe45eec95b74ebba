/*
 * Builds a HomeFeedBigBannersRepository from three providers: the Room DAO, the remote source and
 * the app executors. get() resolves all three and hands them to newInstance, which calls the
 * constructor in the order dao, remote source, executors.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedBigBannersRepository_Factory implements Factory<HomeFeedBigBannersRepository> {
  private final Provider<HomeFeedBigBannersDao> daoProvider;

  private final Provider<HomeFeedBigBannersRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedBigBannersRepository_Factory(Provider<HomeFeedBigBannersDao> daoProvider,
      Provider<HomeFeedBigBannersRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedBigBannersRepository get() {
    // Every call builds a new repository and pulls a fresh value from each provider. Whether the
    // DAO, remote source or executors are shared depends on their own bindings.
    return newInstance(daoProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedBigBannersRepository_Factory create(Provider<HomeFeedBigBannersDao> daoProvider,
      Provider<HomeFeedBigBannersRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedBigBannersRepository_Factory(daoProvider, remoteSourceProvider, appExecutorsProvider);
  }

  /**
   * The argument order must match the repository's constructor: dao, remote source, executors.
   */
  public static HomeFeedBigBannersRepository newInstance(HomeFeedBigBannersDao dao, HomeFeedBigBannersRemote remoteSource, AppExecutors appExecutors) {
    return new HomeFeedBigBannersRepository(dao, remoteSource, appExecutors);
  }
}
