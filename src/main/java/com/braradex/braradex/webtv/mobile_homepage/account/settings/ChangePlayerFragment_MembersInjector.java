/*
 * Injects the viewModelFactory of a ChangePlayerFragment. injectMembers pulls one factory from the
 * stored Provider on each call and assigns it through the static injectViewModelFactory, which can
 * also be used alone with an existing factory.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePlayerFragment_MembersInjector implements MembersInjector<ChangePlayerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePlayerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePlayerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePlayerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePlayerFragment instance) {
    // Must come before ChangePlayerFragment.onCreateView, which uses the factory at once.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangePlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
