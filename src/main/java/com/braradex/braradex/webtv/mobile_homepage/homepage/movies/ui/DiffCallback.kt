/*
 * Lets DiffUtil match old and new movie rows by id, and rebind a matched row only when equals
 * reports a change.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedMovies>() {

    /**
     * Movies match by server id.
     */
    override fun areItemsTheSame(oldItem: HomeFeedMovies, newItem: HomeFeedMovies): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeFeedMovies, newItem: HomeFeedMovies): Boolean {
        // DiffUtil calls this only for pairs whose ids already match.
        return oldItem == newItem
    }
}
