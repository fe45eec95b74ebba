/*
 * Room entity for the homefeed_tvshows table, also filled from server JSON by Gson.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "homefeed_tvshows")
data class HomeFeedTvShows(
    @PrimaryKey
    var newId: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("poster_path")
    val posterPath: String
)
