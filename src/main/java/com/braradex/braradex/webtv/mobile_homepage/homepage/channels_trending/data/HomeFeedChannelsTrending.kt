/*
 * Table entity for a trending channel, read from the JSON keys id, title and channel_number, with
 * channelId as the primary key that EPG rows point at.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The epg_data list is marked ignored, so it never becomes a column; the empty default applies
 * when it is not passed in.
 */
@Entity(tableName = "home_feed_trending_channels")
data class HomeFeedChannelsTrending(
        @PrimaryKey @SerializedName("id") val channelId: Int,
        @ColumnInfo(name = "title") @SerializedName("title") val title: String,
        @ColumnInfo(name = "channelNumber") @SerializedName("channel_number") val channelNumber: Int,
        @Ignore @SerializedName("epg_data") val channelEpgData: List<HomeFeedChannelsTrendingEpgData> = emptyList()
)
