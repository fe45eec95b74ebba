/*
 * Describes one paused movie as both a Room table row and a Gson-parsed JSON object.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only id is the primary key, so two rows can never share an id.
 */
@Entity(tableName = "HomeFeedMoviesPaused")
data class HomeFeedMoviesPaused(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("backdrop_path") val backdropPath: String,
    @SerializedName("resume_position") val resumePosition: Int,
    @SerializedName("percentage_position") val percentagePosition: Int
)
