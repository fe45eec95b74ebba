/*
 * Dagger factory for HomeFeedMoviesPausedRepository. It takes four providers: the paused-movies
 * DAO, the TV media repository, the paused-movies remote source and the app executors. get()
 * resolves all four and passes them to newInstance, which calls the repository constructor.
 * create() is the static way to build the factory from the four providers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedMoviesPausedRepository_Factory implements Factory<HomeFeedMoviesPausedRepository> {
  // Kept as a Provider, so the DAO is fetched only when get() runs.
  private final Provider<HomeFeedMoviesPausedDao> daoProvider;

  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  private final Provider<HomeFeedMoviesPausedRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedMoviesPausedRepository_Factory(Provider<HomeFeedMoviesPausedDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedMoviesPausedRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedMoviesPausedRepository get() {
    // Arguments follow the constructor's order: dao, media repository, remote source, executors.
    // Each provider is queried once per call.
    return newInstance(daoProvider.get(), mediaRepositoryProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedMoviesPausedRepository_Factory create(
      Provider<HomeFeedMoviesPausedDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedMoviesPausedRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedMoviesPausedRepository_Factory(daoProvider, mediaRepositoryProvider, remoteSourceProvider, appExecutorsProvider);
  }

  // Lets callers that already hold the dependencies build a repository without going through
  // providers.
  public static HomeFeedMoviesPausedRepository newInstance(HomeFeedMoviesPausedDao dao,
      TvMediaRepository mediaRepository, HomeFeedMoviesPausedRemote remoteSource,
      AppExecutors appExecutors) {
    return new HomeFeedMoviesPausedRepository(dao, mediaRepository, remoteSource, appExecutors);
  }
}
