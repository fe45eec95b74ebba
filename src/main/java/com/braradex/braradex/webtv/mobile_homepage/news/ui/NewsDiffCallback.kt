package com.braradex.braradex.webtv.mobile_homepage.news.ui

import androidx.recyclerview.widget.DiffUtil

import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed

internal class NewsDiffCallback : DiffUtil.ItemCallback<NewsFeed>() {

    /**
     * The timestamp is the news item's id (the detail screen looks the item up by it).
     */
    override fun areItemsTheSame(oldItem: NewsFeed, newItem: NewsFeed): Boolean {
        return oldItem.timestamp == newItem.timestamp
    }

    override fun areContentsTheSame(oldItem: NewsFeed, newItem: NewsFeed): Boolean {
        return oldItem == newItem
    }
}
