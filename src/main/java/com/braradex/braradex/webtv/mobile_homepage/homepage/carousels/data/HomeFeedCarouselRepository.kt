/*
 * Combines the Room cache and the remote feed for carousels through NetworkBoundResource,
 * supplying its four hooks: load from the database, decide whether to fetch, make the call and
 * save the result. Logout passes straight to the remote source.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeFeedCarouselRepository @Inject constructor(private val dao: HomeFeedCarouselDao, private val remoteSource: HomeFeedCarouselRemote, private var appExecutors: AppExecutors)  {

    fun carousels(url: String):LiveData<Resource<List<HomeFeedCarousel>>> {
        return object: NetworkBoundResource<List<HomeFeedCarousel>, ResponseObject<HomeFeedCarousel>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedCarousel>) {
                // Only the response_object list is saved, and insertAll replaces without deleting,
                // so rows missing from a newer response stay in the table.
                dao.insertAll(item.response_object)
            }

            /**
             * Ignores the cached list, so the network is asked whether or not rows exist.
             */
            override fun shouldFetch(data: List<HomeFeedCarousel>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedCarousel>> {
                return dao.getAllCarousels()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedCarousel>>> {
                // Uses the url passed to carousels, so each returned LiveData is tied to one URL.
                return remoteSource.fetchData(url)
            }
        }.asLiveData()
    }

    suspend fun logout() = remoteSource.logout()

}
