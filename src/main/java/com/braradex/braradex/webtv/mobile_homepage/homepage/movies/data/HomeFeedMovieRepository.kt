/*
 * Loads the home-feed movie list for a given URL through a NetworkBoundResource. The remote source
 * supplies the network call, the DAO supplies the cached list, and each fetched response replaces
 * the cache and is also passed to the TV media repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository
import javax.inject.Inject

class HomeFeedMovieRepository @Inject constructor(
    val dao: HomeFeedMoviesDao,
    val mediaRepository: TvMediaRepository,
    val remoteSource: HomeFeedMoviesRemote,
    private var appExecutors: AppExecutors
) {
    fun loadMovies(url: String): LiveData<Resource<List<HomeFeedMovies>>> {
        return object : NetworkBoundResource<List<HomeFeedMovies>, ResponseObject<HomeFeedMovies>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedMovies>) {

                // Stores each movie's position in the response in idd, so the first movie gets 0
                // and the third gets 2.
                for ((i, d) in item.response_object.withIndex()) {
                    d.idd = i
                }
                // Deleting before inserting leaves the cache holding only the latest response, not
                // a merge with older rows.
                dao.deleteMovies()
                dao.insertAll(item.response_object)
                mediaRepository.saveVod(item)

            }

            /**
             * Returns true for any cached data, even null, so every load asks for a network fetch.
             */
            override fun shouldFetch(data: List<HomeFeedMovies>?): Boolean {
                return true
            }

            override fun loadFromDb() = dao.getHomeFeedMovies()

            override fun createCall() = remoteSource.fetchData(url)

        }.asLiveData()
    }
}
