/*
 * Network source for new arrivals that passes calls straight to two injected services: the home
 * page service for the movie list and the account service for favorites.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject
import javax.inject.Inject

class HomeFeedMoviesNewRemote @Inject constructor(
    private val service: HomePageService, private val accountService: AccountService
) : BaseDataSource() {

    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesNew>>> {
        return service.getHomeFeedMoviesNew(url)
    }

    /**
     * Any result from the account service is dropped, and failures propagate to the caller.
     */
    suspend fun setVodFavorite(vodId: Int, favorite: Int){
        accountService.setVodFavorite(vodId, favorite)
    }
}
