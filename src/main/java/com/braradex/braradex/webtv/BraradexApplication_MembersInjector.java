/*
 * Dagger members injector that takes a DispatchingAndroidInjector from its provider and stores it
 * in BraradexApplication's dispatchingAndroidInjector field, which activityInjector later returns.
 */
package com.braradex.braradex.webtv;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BraradexApplication_MembersInjector implements MembersInjector<BraradexApplication> {
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

    public BraradexApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<BraradexApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
        return new BraradexApplication_MembersInjector(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(BraradexApplication instance) {
        // The provider is asked again on each call, so each injection stores whatever instance it
        // supplies at that moment.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    }

    // Writes the field directly, which is why that field must stay non-private and in the same
    // package.
    public static void injectDispatchingAndroidInjector(BraradexApplication instance,
            DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
