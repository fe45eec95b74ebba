/*
 * Describes one channel with its number, title and program list, as read by Gson.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data

import com.google.gson.annotations.SerializedName
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData

/**
 * The elements of epg_data are HomeFeedChannelsTrendingEpgData from the trending-channels package.
 */
data class HomeFeedComingChannels(
        val id:Int,
        @SerializedName("channel_number")
        val channelNumber:Int,
        val title:String,
        @SerializedName("epg_data")
        val channelEpgData:List<HomeFeedChannelsTrendingEpgData>
)
