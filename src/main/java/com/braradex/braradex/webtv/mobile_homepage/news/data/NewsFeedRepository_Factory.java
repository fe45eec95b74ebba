/*
 * Builds NewsFeedRepository instances for Dagger from two providers, one of NewsFeedDao and one of
 * NewsFeedRemote. Each get() asks both providers, the DAO first, and hands the results to the
 * constructor through newInstance. create() only wraps the providers, and newInstance() lets
 * callers build from objects they already have.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedRepository_Factory implements Factory<NewsFeedRepository> {
  private final Provider<NewsFeedDao> daoProvider;

  private final Provider<NewsFeedRemote> remoteSourceProvider;

  public NewsFeedRepository_Factory(Provider<NewsFeedDao> daoProvider,
      Provider<NewsFeedRemote> remoteSourceProvider) {
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public NewsFeedRepository get() {
    return newInstance(daoProvider.get(), remoteSourceProvider.get());
  }

  public static NewsFeedRepository_Factory create(Provider<NewsFeedDao> daoProvider,
      Provider<NewsFeedRemote> remoteSourceProvider) {
    return new NewsFeedRepository_Factory(daoProvider, remoteSourceProvider);
  }

  public static NewsFeedRepository newInstance(NewsFeedDao dao, NewsFeedRemote remoteSource) {
    return new NewsFeedRepository(dao, remoteSource);
  }
}
