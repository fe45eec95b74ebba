/*
 * Room result type pairing one trending-channel row with every EPG row whose channelCreatorId
 * equals its channelId; Gson names the list epg_data.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.room.Embedded
import androidx.room.Relation
import com.google.gson.annotations.SerializedName

data class HomeFeedChannelWithEpgRelation(
    @Embedded(prefix = "") val homeFeedChannelsTrending: HomeFeedChannelsTrending,
    @SerializedName(value = "epg_data")
    @Relation(parentColumn = "channelId", entityColumn = "channelCreatorId")
    val epgData: List<HomeFeedChannelsTrendingEpgData>
)
