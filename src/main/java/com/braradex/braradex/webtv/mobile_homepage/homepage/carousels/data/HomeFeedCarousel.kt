/*
 * A carousel parsed from JSON by Gson and stored as a Room row keyed by type plus title.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["type", "title"])
data class HomeFeedCarousel(
        @SerializedName("type") val type: String,
        @SerializedName("title") val title: String
)
