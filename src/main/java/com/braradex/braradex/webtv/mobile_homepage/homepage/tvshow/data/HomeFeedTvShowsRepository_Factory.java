/*
 * Builds HomeFeedTvShowsRepository instances for Dagger from providers of the TV-shows DAO, its
 * remote source and the app executors. create keeps the providers unresolved. get() pulls one
 * value from each, in that order, and hands them to newInstance, which calls the constructor, so
 * every get() produces a separate repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedTvShowsRepository_Factory implements Factory<HomeFeedTvShowsRepository> {
  private final Provider<HomeFeedTvShowsDao> daoProvider;

  private final Provider<HomeFeedTvShowsRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedTvShowsRepository_Factory(Provider<HomeFeedTvShowsDao> daoProvider,
      Provider<HomeFeedTvShowsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedTvShowsRepository get() {
    // Each provider is queried on every call, so whether the DAO or executors are shared across
    // repositories depends only on how the providers are scoped.
    return newInstance(daoProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedTvShowsRepository_Factory create(Provider<HomeFeedTvShowsDao> daoProvider,
      Provider<HomeFeedTvShowsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedTvShowsRepository_Factory(daoProvider, remoteSourceProvider, appExecutorsProvider);
  }

  public static HomeFeedTvShowsRepository newInstance(HomeFeedTvShowsDao dao, HomeFeedTvShowsRemote remoteSource, AppExecutors appExecutors) {
    return new HomeFeedTvShowsRepository(dao, remoteSource, appExecutors);
  }
}
