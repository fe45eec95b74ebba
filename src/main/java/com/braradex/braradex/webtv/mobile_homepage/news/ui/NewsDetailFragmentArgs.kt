/*
 * Carries the one required Long argument, id, to the detail screen. toBundle writes it under the
 * key "id", and fromBundle reads it back from that key.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewsDetailFragmentArgs(
        val id : Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // The key check is needed because getLong returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(__id)
        }
    }
}
