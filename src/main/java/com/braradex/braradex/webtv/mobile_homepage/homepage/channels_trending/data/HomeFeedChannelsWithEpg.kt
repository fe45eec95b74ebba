/*
 * Plain Gson model of a trending channel with its EPG list, used as the network payload that is
 * later written to Room.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import com.google.gson.annotations.SerializedName

data class HomeFeedChannelsWithEpg(
    @SerializedName("id") val channelId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("channel_number") val channelNumber: Int,
    @SerializedName("epg_data") val channelEpgData: List<HomeFeedChannelsTrendingEpgData>
)
