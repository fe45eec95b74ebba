/*
 * Supplies NewsFeedViewModel instances to Dagger. Each get() asks the provider for a repository
 * and passes it through newInstance to the view model constructor.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui;

import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedViewModel_Factory implements Factory<NewsFeedViewModel> {
  private final Provider<NewsFeedRepository> repositoryProvider;

  public NewsFeedViewModel_Factory(Provider<NewsFeedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsFeedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewsFeedViewModel_Factory create(
      Provider<NewsFeedRepository> repositoryProvider) {
    return new NewsFeedViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without going
   * through a provider.
   */
  public static NewsFeedViewModel newInstance(NewsFeedRepository repository) {
    return new NewsFeedViewModel(repository);
  }
}
