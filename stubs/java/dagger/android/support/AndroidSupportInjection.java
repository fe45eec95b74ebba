// Stand-in for dagger-android-support, whose every 2.2x release is built on android.support and
// does not fit AndroidX: the members the app uses, typed on androidx.fragment.app.Fragment.
package dagger.android.support;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Injects a fragment with the injector of its nearest parent fragment, activity or application. */
public final class AndroidSupportInjection {

    private static final String TAG = "dagger.android.support";

    private AndroidSupportInjection() {
    }

    public static void inject(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        HasSupportFragmentInjector hasInjector = findHasSupportFragmentInjector(fragment);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("An injector for %s was found in %s",
                    fragment.getClass().getCanonicalName(), hasInjector.getClass().getCanonicalName()));
        }
        AndroidInjector<Fragment> injector = hasInjector.supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(hasInjector.getClass() + ".supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }

    private static HasSupportFragmentInjector findHasSupportFragmentInjector(Fragment fragment) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        // A fragment with no activity falls through to the IllegalArgumentException in this stub,
        // whereas dagger's class calls getApplication() on the null activity and throws
        // NullPointerException.
        if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException(String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
    }
}
