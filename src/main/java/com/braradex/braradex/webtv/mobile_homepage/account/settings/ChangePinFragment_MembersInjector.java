/*
 * Supplies a ChangePinFragment with its ViewModelProvider.Factory. The Provider passed to the
 * constructor or create is asked once per injectMembers call, and the factory it gives is written
 * into the fragment's viewModelFactory field by the static injectViewModelFactory.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePinFragment_MembersInjector implements MembersInjector<ChangePinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePinFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePinFragment instance) {
    // ChangePinFragment reads the field in onCreateView, so this call must come first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangePinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
