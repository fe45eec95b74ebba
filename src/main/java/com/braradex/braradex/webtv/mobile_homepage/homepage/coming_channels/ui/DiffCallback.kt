package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedComingChannels>() {

    /**
     * Channels match by id, so a channel whose next programme changes is rebound in place.
     */
    override fun areItemsTheSame(oldItem: HomeFeedComingChannels, newItem: HomeFeedComingChannels): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses the item's equals; any differing field causes a rebind.
     */
    override fun areContentsTheSame(oldItem: HomeFeedComingChannels, newItem: HomeFeedComingChannels): Boolean {
        return oldItem == newItem
    }
}
