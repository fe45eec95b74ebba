/*
 * Supplies HomeFeedComingChannelsRepository instances for dependency injection from four
 * providers: the coming-channels DAO, TvMediaRepository, the remote source and AppExecutors. get()
 * reads each provider once and passes the results, in that order, to newInstance, which calls the
 * constructor. The static create builds the factory from the same four providers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedComingChannelsRepository_Factory implements Factory<HomeFeedComingChannelsRepository> {
  private final Provider<HomeFeedComingChannelsDao> daoProvider;

  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  private final Provider<HomeFeedComingChannelsRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedComingChannelsRepository_Factory(Provider<HomeFeedComingChannelsDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedComingChannelsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedComingChannelsRepository get() {
    // Each get() asks every provider again, so whether repositories share the DAO, remote source
    // or executors depends only on how those providers are scoped.
    return newInstance(daoProvider.get(), mediaRepositoryProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedComingChannelsRepository_Factory create(
      Provider<HomeFeedComingChannelsDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedComingChannelsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedComingChannelsRepository_Factory(daoProvider, mediaRepositoryProvider, remoteSourceProvider, appExecutorsProvider);
  }

  // Static entry used when the dependencies are already at hand. Its argument order must stay in
  // step with the repository constructor.
  public static HomeFeedComingChannelsRepository newInstance(HomeFeedComingChannelsDao dao,
      TvMediaRepository mediaRepository, HomeFeedComingChannelsRemote remoteSource,
      AppExecutors appExecutors) {
    return new HomeFeedComingChannelsRepository(dao, mediaRepository, remoteSource, appExecutors);
  }
}
