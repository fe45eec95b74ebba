/*
 * Fills a NewsFragment's viewModelFactory field for Dagger. injectMembers fetches a factory from
 * the provider on each call and hands it to the static injectViewModelFactory. That method assigns
 * the field directly, so the field cannot be private.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites any factory the fragment already holds.
   */
  public static void injectViewModelFactory(NewsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
