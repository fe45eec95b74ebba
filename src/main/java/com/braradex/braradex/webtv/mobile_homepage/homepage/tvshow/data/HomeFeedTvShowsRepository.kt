/*
 * Serves the home feed TV show list through NetworkBoundResource. loadFromDb reads cached rows
 * from the DAO, and createCall fetches from the remote source. saveCallResult numbers the shows
 * and replaces the whole table with the response.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
data class HomeFeedTvShowsRepository @Inject constructor(
        private val dao: HomeFeedTvShowsDao, private val remoteSource: HomeFeedTvShowsRemote, private val appExecutors: AppExecutors) {

    fun tvShows(url: String): LiveData<Resource<List<HomeFeedTvShows>>> {
        return object : NetworkBoundResource<List<HomeFeedTvShows>, ResponseObject<HomeFeedTvShows>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedTvShows>) {
                // If the response list is empty, the loop does nothing, the table is cleared and
                // no rows are inserted.
                val responseObject = item.response_object
                // Each show's local id is its position in the response
                for (i in 0 until responseObject.size) {
                    // Keys run 0..n-1 in response order. For example, a 3-show response gets keys
                    // 0, 1, 2.
                    responseObject[i].newId = i
                }
                // Deleting first removes stale rows. Since keys are list positions, a shorter
                // response would otherwise leave older shows behind under higher keys.
                dao.deleteTvShows()
                dao.insertAll(responseObject)
            }

            /**
             * Always true, so every tvShows call makes a network request even when cached data
             * exists.
             */
            override fun shouldFetch(data: List<HomeFeedTvShows>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedTvShows>> {
                return dao.getHomeFeedTvShows()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedTvShows>>> {
                return remoteSource.fetchData(url)
            }

        }.asLiveData()
    }

}
