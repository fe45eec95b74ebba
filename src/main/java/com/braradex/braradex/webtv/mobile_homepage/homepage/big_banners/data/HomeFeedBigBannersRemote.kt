/*
 * Network source for big banners. fetchData passes the URL straight to HomePageService and returns
 * its LiveData of the wrapped API response, which the repository uses as its network call.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject

import javax.inject.Inject

class HomeFeedBigBannersRemote @Inject constructor(private val service: HomePageService) : BaseDataSource() {

    fun fetchData(url: String): LiveData<ApiResponse<ResponseObject<HomeFeedBigBanners>>> {
        return  service.getHomeFeedBigBanners(url)
    }
}
