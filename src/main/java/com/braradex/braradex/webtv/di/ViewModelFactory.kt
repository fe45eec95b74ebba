/*
 * Creates ViewModels from a Dagger-built map of class to Provider, so ViewModels can be built with
 * injected constructor arguments. It looks for an exact class match first, then for the first map
 * entry whose key is a subclass of the requested type.
 */
package com.braradex.braradex.webtv.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered subclass of the requested type
            for ((key, value) in creators) {
                // When several subclasses match, the map's iteration order decides which one wins.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Reached only when neither the exact nor the subclass lookup finds a binding.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // Any exception thrown while the provider builds the ViewModel, such as a failing
        // constructor, is rethrown wrapped in RuntimeException.
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
