/*
 * Extension helpers that fetch a ViewModel of the reified type T for an activity or fragment with
 * the given factory, so callers write injectViewModel<SomeViewModel>(factory).
 */
package com.braradex.braradex.webtv.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> FragmentActivity.injectViewModel(factory: ViewModelProvider.Factory): T {
    val viewModelProvider = ViewModelProviders.of(this, factory)
    // ViewModelProvider caches instances per owner, so the factory runs only on the first request
    // for a type.
    return viewModelProvider[T::class.java]
}

inline fun <reified T : ViewModel> Fragment.injectViewModel(factory: ViewModelProvider.Factory): T {
    // Scoped to the fragment, so it does not share an instance with the host activity.
    val viewModelProvider = ViewModelProviders.of(this, factory)
    return viewModelProvider[T::class.java]
}
