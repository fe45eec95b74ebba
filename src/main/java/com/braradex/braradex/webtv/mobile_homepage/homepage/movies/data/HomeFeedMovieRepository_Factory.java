/*
 * Dagger factory for HomeFeedMovieRepository, which needs four collaborators: the movies DAO, the
 * TV media repository, the remote movies source and the app executors. Each one is held as an
 * unresolved Provider. get() resolves all four and passes them to newInstance, which calls the
 * repository constructor. The static create() builds a factory from the four providers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data;

import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFeedMovieRepository_Factory implements Factory<HomeFeedMovieRepository> {
  // Providers are stored unresolved, so no dependency is created until get() runs.
  private final Provider<HomeFeedMoviesDao> daoProvider;

  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  private final Provider<HomeFeedMoviesRemote> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public HomeFeedMovieRepository_Factory(Provider<HomeFeedMoviesDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedMoviesRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.daoProvider = daoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public HomeFeedMovieRepository get() {
    // The argument order must match the constructor's parameter order: dao, media repository,
    // remote source, executors. Every call queries each provider once, in that order.
    return newInstance(daoProvider.get(), mediaRepositoryProvider.get(), remoteSourceProvider.get(), appExecutorsProvider.get());
  }

  public static HomeFeedMovieRepository_Factory create(
      Provider<HomeFeedMoviesDao> daoProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider,
      Provider<HomeFeedMoviesRemote> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new HomeFeedMovieRepository_Factory(daoProvider, mediaRepositoryProvider, remoteSourceProvider, appExecutorsProvider);
  }

  // Static path that skips the providers, for callers that already hold the four dependencies.
  public static HomeFeedMovieRepository newInstance(HomeFeedMoviesDao dao,
      TvMediaRepository mediaRepository, HomeFeedMoviesRemote remoteSource,
      AppExecutors appExecutors) {
    return new HomeFeedMovieRepository(dao, mediaRepository, remoteSource, appExecutors);
  }
}
