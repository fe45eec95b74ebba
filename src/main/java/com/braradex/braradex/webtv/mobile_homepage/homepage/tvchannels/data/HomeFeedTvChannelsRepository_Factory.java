/*
 * Dagger factory for HomeFeedTvChannelsRepository that keeps providers for the channel DAO, a
 * TvMediaRepository, the remote source and AppExecutors. get() requests one value from each
 * provider and passes them to newInstance, which calls the repository constructor. create
 * assembles the factory from the four providers. newInstance serves callers that already hold the
 * dependencies.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedTvChannelsRepository_Factory implements Factory<HomeFeedTvChannelsRepository> {
  private final Provider<HomeFeedTvChannelsDao> daoProvider;

  /**
   * This repository also depends on a TvMediaRepository, so four providers must be supplied rather
   * than three.
   */
  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  private final Provider<HomeFeedTvChannelsRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedTvChannelsRepository_Factory(Provider<HomeFeedTvChannelsDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedTvChannelsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedTvChannelsRepository get() {
    // Arguments follow constructor order: DAO, media repository, remote source, executors. Each
    // get() builds a new repository from freshly requested values.
    return newInstance(daoProvider.get(), mediaRepositoryProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedTvChannelsRepository_Factory create(
      Provider<HomeFeedTvChannelsDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedTvChannelsRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedTvChannelsRepository_Factory(daoProvider, mediaRepositoryProvider, remoteSourceProvider, appExecutorsProvider);
  }

  public static HomeFeedTvChannelsRepository newInstance(HomeFeedTvChannelsDao dao,
      TvMediaRepository mediaRepository, HomeFeedTvChannelsRemote remoteSource,
      AppExecutors appExecutors) {
    return new HomeFeedTvChannelsRepository(dao, mediaRepository, remoteSource, appExecutors);
  }
}
