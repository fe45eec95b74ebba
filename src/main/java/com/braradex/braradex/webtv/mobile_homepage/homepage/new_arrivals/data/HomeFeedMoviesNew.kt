/*
 * Describes one new-arrival movie row, used both as the Gson target for network JSON fields and as
 * a Room entity stored in home_feed_movies_new, keyed by id.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "home_feed_movies_new")
data class HomeFeedMoviesNew(
    @PrimaryKey
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("release_date") val releaseDate: String,
    @field:SerializedName("backdrop_path") val backdropPath: String,
    @field:SerializedName("watched") var watched: Int
)
