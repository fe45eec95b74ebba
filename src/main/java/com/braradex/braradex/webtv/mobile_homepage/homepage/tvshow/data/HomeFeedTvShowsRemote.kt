/*
 * Thin remote source. fetchData passes the URL to HomePageService and returns its LiveData of an
 * ApiResponse wrapping the shows, which the repository uses as its network call.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject

import javax.inject.Inject

data class HomeFeedTvShowsRemote @Inject constructor(private val service: HomePageService) : BaseDataSource() {

    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedTvShows>>> {
        return service.getHomeFeedTvShows(url)
    }

}
