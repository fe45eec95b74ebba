/*
 * Loads the coming-channels feed and schedules channels through two injected services. fetchData
 * hands back the service's LiveData as it is, while the two suspend functions pass their account
 * calls to getResult, which returns ErrorHandling.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling

import javax.inject.Inject

class HomeFeedComingChannelsRemote @Inject constructor(private val service: HomePageService, private val accountService: AccountService) : BaseDataSource() {


        /**
         * The url goes to the service unchanged.
         */
        fun fetchData(url:String): LiveData<ApiResponse<ResponseObject<HomeFeedComingChannels>>> {
                return service.getHomeFeedComingChannels(url)
        }

        /**
         * Must be called from a coroutine; id is passed unchanged to
         * accountService.scheduleChannel.
         */
        suspend fun scheduleChannel(id: Int):ErrorHandling<ResponseObject<JsonObject>>
        {
               return getResult { accountService.scheduleChannel(id) }
        }

        suspend fun getScheduledChannels():ErrorHandling<ResponseObject<Int>>
        {
                return getResult { accountService.getScheduledChannel() }
        }
}
