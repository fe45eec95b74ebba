/*
 * Room entity and Gson model for one home-feed TV channel, kept in the HomeFeedTvChannels table;
 * id comes from the JSON "id" field, not from auto-generation.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "HomeFeedTvChannels")
data class HomeFeedTvChannels(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("channel_number")
    val channelNumber: Int,

    @SerializedName("icon_url")
    val iconUrl: String


)
