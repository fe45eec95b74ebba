/*
 * Builds a LiveData of small home-feed banners by subclassing NetworkBoundResource with four
 * overrides. The remote source fetches the given URL, and the response's response_object list is
 * written through the DAO. Reads come from the DAO's LiveData. asLiveData() hands the result to
 * callers as Resource values.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBannersRemote

import javax.inject.Inject

class HomeFeedSmallBannersRepository @Inject constructor(internal val dao: HomeFeedSmallBannersDao,
                                                         internal val remoteSource: HomeFeedSmallBannersRemote,
                                                         private val appExecutors: AppExecutors) {

    /**
     * Each call builds a new NetworkBoundResource bound to this url, so no instance is shared
     * between calls.
     */
    fun smallBanners(url: String): LiveData<Resource<List<HomeFeedSmallBanners>>> {
        return object : NetworkBoundResource<List<HomeFeedSmallBanners>, ResponseObject<HomeFeedSmallBanners>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedSmallBanners>) {
                // Only the response_object list is stored here; the other fields of the
                // ResponseObject are not saved.
                dao.insertAll(item.response_object)
            }

            // Always refresh from the network
            override fun shouldFetch(data: List<HomeFeedSmallBanners>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedSmallBanners>> {
                return dao.getHomeFeedSmallBanners()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedSmallBanners>>> {
                // The url captured from smallBanners goes to the remote source unchanged.
                return remoteSource.fetchData(url)
            }

        }.asLiveData()
    }
}
