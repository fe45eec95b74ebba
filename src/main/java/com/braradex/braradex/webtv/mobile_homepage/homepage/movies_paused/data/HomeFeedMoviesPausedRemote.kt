/*
 * Wraps the injected HomePageService so the repository can request the paused-movies list from a
 * given URL as LiveData of the raw API response.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject

import javax.inject.Inject

class HomeFeedMoviesPausedRemote @Inject constructor(
        private val service: HomePageService
) : BaseDataSource() {
    /**
     * Passes the URL straight to the service with no caching or transformation.
     */
    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesPaused>>> {
        return service.getHomeFeedMoviesPaused(url)
    }
}
