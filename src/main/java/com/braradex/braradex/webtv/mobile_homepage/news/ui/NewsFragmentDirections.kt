/*
 * Builds the NavDirections for moving from the news list to the detail screen. The companion
 * factory wraps an id in a private data class. Its action id selects the graph action, and its
 * bundle stores the id under "id", the key that NewsDetailFragmentArgs.fromBundle reads.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.braradex.braradex.webtv.R

/**
 * The private constructor means no instances exist; callers use only the companion factory.
 */
class NewsFragmentDirections private constructor() {
    private data class ActionNavNewsToNewsDetailFragment(val id: Long) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_news_to_news_detail_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("id", this.id)
            return result
        }
    }

    companion object {
        fun actionNavNewsToNewsDetailFragment(id: Long): NavDirections =
            ActionNavNewsToNewsDetailFragment(id)
    }
}
