/*
 * Holds one home-feed movie; Gson fills posterPath from the JSON key poster_path.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data

import com.google.gson.annotations.SerializedName

data class HomeFeedMovies(
    var idd: Int,
    var id: Int,
    val title: String,
    @SerializedName("poster_path")

    val posterPath: String
)
