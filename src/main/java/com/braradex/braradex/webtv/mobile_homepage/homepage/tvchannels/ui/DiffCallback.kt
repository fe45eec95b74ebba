/*
 * Lets DiffUtil match old and new TV channel rows by id, and rebind a matched row only when equals
 * reports a change.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels

internal class DiffCallback : DiffUtil.ItemCallback<HomeFeedTvChannels>() {

    /**
     * Channels match by server id.
     */
    override fun areItemsTheSame(oldItem: HomeFeedTvChannels, newItem: HomeFeedTvChannels): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeFeedTvChannels, newItem: HomeFeedTvChannels): Boolean {
        // DiffUtil calls this only for pairs whose ids already match.
        return oldItem == newItem
    }
}
