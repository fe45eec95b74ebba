// Stand-in for dagger-android-support, whose every 2.2x release is built on android.support and
// does not fit AndroidX: the members the app uses, typed on androidx.fragment.app.Fragment.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides an AndroidInjector of the fragments hosted by the implementing activity. */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
