/*
 * Control runs from one initApp call into lifecycle callbacks. The application-level callback
 * reacts only to onActivityCreated, and for each new FragmentActivity it registers a fragment
 * callback on that activity's own fragment manager. The component must exist before any callback
 * fires, and activities created before initApp are not reached.
 */
package com.braradex.braradex.webtv.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.braradex.braradex.webtv.BraradexApplication
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the component, injects the application and, from then on, every activity that hosts
 * injectable fragments or is Injectable itself, and every Injectable fragment (before its
 * onAttach, so its fields are set by onCreate).
 */
class AppInjector private constructor() {

    companion object Factory {

        /**
         * Each call builds a new graph and registers another set of callbacks, so calling it twice
         * would handle every activity twice.
         */
        fun initApp(braradexApplication: BraradexApplication) {
            DaggerAppComponent.builder().application(braradexApplication)
                .build().inject(braradexApplication)
            // The callbacks are registered after inject, so the application's fields are set
            // before any activity callback can run.
            braradexApplication
                .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    // This fires for every activity creation, including re-creation after a
                    // configuration change, so each new instance gets its own injection and its
                    // own fragment callback.
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        handleActivity(activity)
                    }

                    override fun onActivityStarted(activity: Activity) {
                    }

                    override fun onActivityResumed(activity: Activity) {
                    }

                    override fun onActivityPaused(activity: Activity) {
                    }

                    override fun onActivityStopped(activity: Activity) {
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    }

                    override fun onActivityDestroyed(activity: Activity) {
                    }
                })
        }

        private fun handleActivity(activity: Activity) {
            // Activities that are neither of these are skipped; AndroidInjection.inject fails if
            // no injector is bound for the activity's class.
            if (activity is HasSupportFragmentInjector || activity is Injectable) {
                AndroidInjection.inject(activity)
            }
            if (activity is FragmentActivity) {
                // The true argument makes the callback recursive, so fragments nested inside other
                // fragments are covered too.
                activity.supportFragmentManager
                    .registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                                // Fragments that are not Injectable pass through untouched.
                                if (f is Injectable) {
                                    AndroidSupportInjection.inject(f)
                                }
                            }
                        }, true
                    )
            }
        }
    }
}
