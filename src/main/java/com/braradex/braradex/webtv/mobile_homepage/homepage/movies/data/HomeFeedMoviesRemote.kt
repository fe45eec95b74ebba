/*
 * Supplies the network side of the home-feed movie load. fetchData passes the given URL straight
 * to HomePageService and returns its LiveData-wrapped response unchanged.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject
import javax.inject.Inject

class HomeFeedMoviesRemote @Inject constructor(
    private val service: HomePageService
) : BaseDataSource() {

    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMovies>>> {
        return service.getHomeFeedMovies(url)
    }
}
