/*
 * Builds the banner stream by plugging the DAO and the remote source into a NetworkBoundResource,
 * which is given the AppExecutors and emits Resource-wrapped lists.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors

import javax.inject.Inject

class HomeFeedBigBannersRepository @Inject constructor(private val dao: HomeFeedBigBannersDao,
                                                       private val remoteSource: HomeFeedBigBannersRemote,
                                                       private var appExecutors: AppExecutors){

    fun bigBanners(url: String): LiveData<Resource<List<HomeFeedBigBanners>>> {

        // Each call creates a new anonymous resource, so every URL gets its own database and
        // network load.
        return object : NetworkBoundResource<List<HomeFeedBigBanners>,  ResponseObject<HomeFeedBigBanners>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedBigBanners>) {
                // Stores the list carried in the response's response_object field. Observers read
                // it back through loadFromDb.
                dao.insertAll(item.response_object)
            }

            override fun shouldFetch(data: List<HomeFeedBigBanners>?): Boolean {
                // Returns true for any cached data, including null, so a network request is made
                // on every call.
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedBigBanners>> {
                return dao.getHomeFeedBigBanners()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedBigBanners>>> {
                return remoteSource.fetchData(url)
            }
        }.asLiveData()
    }

}
