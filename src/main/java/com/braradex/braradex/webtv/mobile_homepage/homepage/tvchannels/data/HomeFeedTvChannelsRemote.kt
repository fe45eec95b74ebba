/*
 * Fetches the home-feed TV channel list: fetchData passes the URL straight to
 * HomePageService.getHomeFeedTvChannels and returns that call's LiveData of ApiResponse unchanged.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject

import javax.inject.Inject

class HomeFeedTvChannelsRemote @Inject constructor(private val service: HomePageService) : BaseDataSource(){
    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedTvChannels>>> = service.getHomeFeedTvChannels(url)
}
