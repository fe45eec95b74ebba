/*
 * Builds NewsViewModel instances for Dagger. Each get() takes a NewsFeedRepository from the held
 * provider and passes it to the constructor via newInstance. create() wraps a provider, and
 * newInstance() builds straight from a repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui;

import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsFeedRepository> repositoryProvider;

  public NewsViewModel_Factory(Provider<NewsFeedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsFeedRepository> repositoryProvider) {
    return new NewsViewModel_Factory(repositoryProvider);
  }

  public static NewsViewModel newInstance(NewsFeedRepository repository) {
    return new NewsViewModel(repository);
  }
}
