/*
 * Builds HomeFeedNewArrivalsRepository instances for Dagger from providers of the new-arrivals
 * DAO, its remote source and the app executors. create stores the providers unresolved. get()
 * pulls one value from each, in that order, and passes them to newInstance, which calls the
 * constructor, so each get() gives a separate repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedNewArrivalsRepository_Factory implements Factory<HomeFeedNewArrivalsRepository> {
  private final Provider<HomeFeedMoviesNewDao> daoProvider;

  private final Provider<HomeFeedMoviesNewRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedNewArrivalsRepository_Factory(Provider<HomeFeedMoviesNewDao> daoProvider,
      Provider<HomeFeedMoviesNewRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedNewArrivalsRepository get() {
    // Dependencies are fetched on every call, so whether the DAO or executors are shared depends
    // on how their providers are scoped.
    return newInstance(daoProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedNewArrivalsRepository_Factory create(Provider<HomeFeedMoviesNewDao> daoProvider,
      Provider<HomeFeedMoviesNewRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedNewArrivalsRepository_Factory(daoProvider, remoteSourceProvider, appExecutorsProvider);
  }

  public static HomeFeedNewArrivalsRepository newInstance(HomeFeedMoviesNewDao dao, HomeFeedMoviesNewRemote remoteSource, AppExecutors appExecutors) {
    return new HomeFeedNewArrivalsRepository(dao, remoteSource, appExecutors);
  }
}
