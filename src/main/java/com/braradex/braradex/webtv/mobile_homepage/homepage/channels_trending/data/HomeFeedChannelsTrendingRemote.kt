/*
 * Network source for trending channels: passes a caller-supplied URL straight to the home page
 * service and returns that call's result as LiveData.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject

import javax.inject.Inject

class HomeFeedChannelsTrendingRemote @Inject constructor(private val service: HomePageService) : BaseDataSource() {

    /**
     * Nothing is cached or changed here; the ApiResponse carries a ResponseObject typed to
     * HomeFeedChannelsWithEpg.
     */
    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedChannelsWithEpg>>> {
        return service.getHomeFeedChannelsTrending(url)
    }
}
