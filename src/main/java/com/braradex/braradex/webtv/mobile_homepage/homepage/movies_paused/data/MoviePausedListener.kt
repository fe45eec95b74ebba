package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data

/**
 * Called when a paused movie is tapped, with the movie id and the position to resume from.
 */
interface MoviePausedListener {
    fun moviePaused(movieId: Int, moviePosition: Int)
}
