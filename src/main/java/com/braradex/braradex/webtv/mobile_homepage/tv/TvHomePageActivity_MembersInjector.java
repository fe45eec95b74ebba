/*
 * Fills the three injected fields of a TvHomePageActivity from Dagger providers. injectMembers
 * takes one value from each provider in a fixed order: fragment injector, then view-model factory,
 * then media repository. It passes each value to the matching static inject method, which writes
 * it straight into the activity's field. The static methods can also be called alone to set a
 * single field. Because fields are assigned directly, they must stay visible from this package.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TvHomePageActivity_MembersInjector implements MembersInjector<TvHomePageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TvMediaRepository> mediaRepositoryProvider;

  public TvHomePageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and asks them
   * for nothing until injectMembers runs.
   */
  public static MembersInjector<TvHomePageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TvMediaRepository> mediaRepositoryProvider) {
    return new TvHomePageActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(TvHomePageActivity instance) {
    // Each injectMembers call queries the providers again, so whether the activity gets a shared
    // or a fresh object depends on how each provider is scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(TvHomePageActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(TvHomePageActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediaRepository(TvHomePageActivity instance,
      TvMediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
