/*
 * Lets ListAdapter work out minimal list updates: two rows are the same movie when their ids
 * match, and a row is redrawn only if any of its fields differ.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedMoviesPaused>() {

    override fun areItemsTheSame(oldItem: HomeFeedMoviesPaused, moviesNewItem: HomeFeedMoviesPaused): Boolean {
        return oldItem.id == moviesNewItem.id
    }

    override fun areContentsTheSame(oldItem: HomeFeedMoviesPaused, moviesNewItem: HomeFeedMoviesPaused): Boolean {
        // Data class equality compares all five fields, including both progress values.
        return oldItem == moviesNewItem
    }

}
