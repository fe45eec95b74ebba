/*
 * Lets DiffUtil match old and new TV show rows by id, and rebind a matched row only when equals
 * reports a change.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedTvShows>() {

    /**
     * Shows match by server id, not by the local newId.
     */
    override fun areItemsTheSame(oldItem: HomeFeedTvShows, newItem: HomeFeedTvShows): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeFeedTvShows, newItem: HomeFeedTvShows): Boolean {
        // DiffUtil calls this only for pairs whose server ids already match.
        return oldItem == newItem
    }
}
