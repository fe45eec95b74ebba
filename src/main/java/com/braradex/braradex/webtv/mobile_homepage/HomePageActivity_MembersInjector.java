/*
 * Gives a HomePageActivity its fragment injector. injectMembers takes a
 * DispatchingAndroidInjector<Fragment> from the stored Provider and passes it to the static
 * setter, which writes it straight into the activity's field. The static setter can also be called
 * alone when an injector is already at hand, skipping the provider.
 */
package com.braradex.braradex.webtv.mobile_homepage;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public HomePageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<HomePageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new HomePageActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(HomePageActivity instance) {
    // The provider is asked again on every call, and nothing is cached here. So whether two
    // activities get the same injector depends only on how that provider is bound.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(HomePageActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
