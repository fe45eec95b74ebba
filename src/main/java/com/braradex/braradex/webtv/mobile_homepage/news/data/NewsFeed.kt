/*
 * Holds one news item's text, image, source and timestamp.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.data

data class NewsFeed(
    val title: String,
    val description: String,
    val image: String,
    val source: String,
    val timestamp: Long
)
