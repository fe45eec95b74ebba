/*
 * Holds relative endpoint paths for feed and news requests in pairs: each _GUEST path is its _USER
 * path with guest/ inserted after apiv3/, so a caller picks one of the two per request.
 */
package com.braradex.braradex.webtv.api

object ApiConstants {

    const val CAROUSEL_USER = "apiv3/feeds/carousels"
    const val CAROUSEL_GUEST = "apiv3/guest/feeds/carousels"

    /**
     * Unlike the other paths, both banner pairs begin with a slash; under standard URL resolution
     * a leading slash resolves against the host root and drops any path in a base URL.
     */
    const val BIG_BANNERS_USER = "/apiv3/feeds/banners/big"
    const val BIG_BANNERS_GUEST = "/apiv3/guest/feeds/banners/big"

    const val SMALL_BANNERS_USER = "/apiv3/feeds/banners/small"
    const val SMALL_BANNERS_GUEST = "/apiv3/guest/feeds/banners/small"

    const val MOVIES_USER = "apiv3/feeds/movies"
    const val MOVIES_GUEST = "apiv3/guest/feeds/movies"

    const val MOVIES_NEW_USER = "apiv3/feeds/movies/new"
    const val MOVIES_NEW_GUEST = "apiv3/guest/feeds/movies/new"

    const val MOVIES_PAUSED_USER = "apiv3/feeds/movies/paused"
    const val MOVIES_PAUSED_GUEST = "apiv3/guest/feeds/movies/paused"

    const val TV_SHOWS_USER = "apiv3/feeds/shows"
    const val TV_SHOWS_GUEST = "apiv3/guest/feeds/shows"

    const val TV_CHANNELS_USER = "apiv3/feeds/tv/channels"
    const val TV_CHANNELS_GUEST = "apiv3/guest/feeds/tv/channels"

    const val TV_CHANNELS_TRENDING_USER = "apiv3/feeds/tv/trending"
    const val TV_CHANNELS_TRENDING_GUEST = "apiv3/guest/feeds/tv/trending"

    const val TV_CHANNELS_COMING_USER = "apiv3/feeds/tv/coming"
    const val TV_CHANNELS_COMING_GUEST = "apiv3/guest/feeds/tv/coming"

    // NEWS
    const val NEWS = "apiv3/news/list"
    /**
     * The signed-in news path has no _USER suffix, so NEWS is the counterpart of NEWS_GUEST.
     */
    const val NEWS_GUEST = "apiv3/guest/news/list"

}
