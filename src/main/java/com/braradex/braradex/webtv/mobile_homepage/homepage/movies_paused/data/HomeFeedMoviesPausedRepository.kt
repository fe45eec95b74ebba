/*
 * Supplies the paused-movies list to the UI by joining the Room table and a network call through
 * NetworkBoundResource. Stored rows are read from the DAO, a fetch from the given URL runs on
 * every call, and its result replaces the table and also goes to the TV media repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository

import javax.inject.Inject

class HomeFeedMoviesPausedRepository @Inject
constructor(
        internal val dao: HomeFeedMoviesPausedDao,
        internal val mediaRepository: TvMediaRepository,
        internal val remoteSource: HomeFeedMoviesPausedRemote,
        private val appExecutors: AppExecutors
) {
    fun moviesPaused(url: String): LiveData<Resource<List<HomeFeedMoviesPaused>>> {
        return object : NetworkBoundResource<List<HomeFeedMoviesPaused>, ResponseObject<HomeFeedMoviesPaused>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedMoviesPaused>) {
                // Clearing the table before inserting makes it match the newest response, so
                // titles the server no longer returns disappear.
                dao.deletePausedMovies()
                dao.insertAll(item.response_object)
                mediaRepository.savePausedContent(item)
            }

            /**
             * Returning true ignores cached data, so every call goes to the network.
             */
            override fun shouldFetch(data: List<HomeFeedMoviesPaused>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedMoviesPaused>> {
                return dao.getHomeFeedMoviesPaused()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesPaused>>> {
                return remoteSource.fetchData(url)
            }
        }.asLiveData()
    }
}
