/*
 * Sets the viewModelFactory field of an existing NewsDetailFragment instead of passing it through
 * a constructor. injectMembers asks the provider for a ViewModelProvider.Factory on each call and
 * hands it to injectViewModelFactory, which assigns the field directly. The field therefore has no
 * value until an injector has run on that instance.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewsDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewsDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
