/*
 * Writes the ViewModelProvider.Factory into an EnterPinFragment. The kept Provider is asked on
 * every injectMembers call, and the static injectViewModelFactory performs the single field
 * assignment.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPinFragment_MembersInjector implements MembersInjector<EnterPinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterPinFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterPinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnterPinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterPinFragment instance) {
    // EnterPinFragment builds its AccountViewModel from this field in onCreateView.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EnterPinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
