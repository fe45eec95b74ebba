/*
 * Gives a PinDetailFragment its viewModelFactory. The constructor or create keeps a Provider, and
 * injectMembers asks it for a factory per call and passes it to the static injectViewModelFactory
 * for the field write.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDetailFragment_MembersInjector implements MembersInjector<PinDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PinDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PinDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PinDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PinDetailFragment instance) {
    // Must happen before PinDetailFragment.onCreateView reads the lateinit field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PinDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
