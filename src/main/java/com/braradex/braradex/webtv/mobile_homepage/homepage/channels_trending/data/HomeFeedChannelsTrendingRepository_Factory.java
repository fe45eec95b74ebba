/*
 * Supplies HomeFeedChannelsTrendingRepository instances for dependency injection from four
 * providers: the trending-channel DAO, TvMediaRepository, the remote source and AppExecutors.
 * get() calls each provider once, in that order, and passes the results to newInstance.
 * newInstance invokes the constructor with the same argument order. The static create builds the
 * factory from the same four providers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedChannelsTrendingRepository_Factory implements Factory<HomeFeedChannelsTrendingRepository> {
  private final Provider<HomeFeedChannelsTrendingDao> daoProvider;

  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  private final Provider<HomeFeedChannelsTrendingRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedChannelsTrendingRepository_Factory(Provider<HomeFeedChannelsTrendingDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedChannelsTrendingRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedChannelsTrendingRepository get() {
    // Providers are read afresh on each get(), so each repository receives whatever instances
    // their scopes yield. The argument order must match the constructor's parameter order.
    return newInstance(daoProvider.get(), mediaRepositoryProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedChannelsTrendingRepository_Factory create(
      Provider<HomeFeedChannelsTrendingDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedChannelsTrendingRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedChannelsTrendingRepository_Factory(daoProvider, mediaRepositoryProvider, remoteSourceProvider, appExecutorsProvider);
  }

  // Static, so the repository can be constructed directly when the dependencies themselves, rather
  // than providers, are at hand.
  public static HomeFeedChannelsTrendingRepository newInstance(HomeFeedChannelsTrendingDao dao,
      TvMediaRepository mediaRepository, HomeFeedChannelsTrendingRemote remoteSource,
      AppExecutors appExecutors) {
    return new HomeFeedChannelsTrendingRepository(dao, mediaRepository, remoteSource, appExecutors);
  }
}
