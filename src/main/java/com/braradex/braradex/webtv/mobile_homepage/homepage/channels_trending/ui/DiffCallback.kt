/*
 * Tells RecyclerView's DiffUtil how to compare trending-channel rows: two rows are the same item
 * when their channelId matches, and a matched row is redrawn only when the objects are not equal.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedChannelsWithEpg>() {

    override fun areItemsTheSame(oldItem: HomeFeedChannelsWithEpg, newItem: HomeFeedChannelsWithEpg): Boolean {
        return oldItem.channelId == newItem.channelId
    }

    override fun areContentsTheSame(oldItem: HomeFeedChannelsWithEpg, newItem: HomeFeedChannelsWithEpg): Boolean {
        return oldItem == newItem
    }
}
