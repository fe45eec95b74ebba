/*
 * Declares Retrofit GET calls for the home page feeds. Each call takes its full or relative URL at
 * call time through @Url instead of a fixed path. Every result is LiveData of ApiResponse wrapping
 * a ResponseObject envelope, so a call adapter that produces LiveData must be registered on the
 * Retrofit instance. ApiResponse.create sorts outcomes into success, empty (null body or 204) and
 * error.
 */
package com.braradex.braradex.webtv.api

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows

import retrofit2.http.GET
import retrofit2.http.Url

interface HomePageService {
    /**
     * A relative url is resolved against the Retrofit base URL; the caller chooses the user or
     * guest path, for example from ApiConstants.
     */
    @GET
    fun getHomeFeedBigBanners(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedBigBanners>>>

    @GET
    fun getHomeFeedSmallBanners(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedSmallBanners>>>

    @GET
    fun getHomeFeedCarousels(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedCarousel>>>

    @GET
    fun getHomeFeedMovies(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMovies>>>

    @GET
    fun getHomeFeedMoviesNew(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesNew>>>

    @GET
    fun getHomeFeedMoviesPaused(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesPaused>>>

    @GET
    fun getHomeFeedTvShows(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedTvShows>>>

    @GET
    fun getHomeFeedTvChannels(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedTvChannels>>>

    /**
     * Unlike the other methods, the item type here does not follow the method name: trending
     * results come back as HomeFeedChannelsWithEpg.
     */
    @GET
    fun getHomeFeedChannelsTrending(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedChannelsWithEpg>>>

    @GET
    fun getHomeFeedComingChannels(@Url url: String): LiveData<ApiResponse<ResponseObject<HomeFeedComingChannels>>>
}
