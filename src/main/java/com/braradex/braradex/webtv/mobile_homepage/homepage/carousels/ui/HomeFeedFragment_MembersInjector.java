/*
 * Sets the fragment's viewModelFactory field for Dagger. injectMembers asks the provider for a
 * factory on every call and passes it to injectViewModelFactory, which can also be called on its
 * own with a factory already in hand.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeFeedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeFeedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeFeedFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFeedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeFeedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so the field cannot be private to the fragment class.
    instance.viewModelFactory = viewModelFactory;
  }
}
