/*
 * Joins the new-arrivals DAO and the network source. newMovies returns a NetworkBoundResource
 * whose LiveData serves the cached table while refetching from url and storing the result in Room.
 * setFavoriteMovie sends the favorite flag to the server and can then write a row locally.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import javax.inject.Inject

class HomeFeedNewArrivalsRepository @Inject constructor(val dao: HomeFeedMoviesNewDao,
                                                        val remoteSource: HomeFeedMoviesNewRemote,
                                                        private val appExecutors: AppExecutors) {

    /**
     * The server call comes first, so if it throws, the local update is skipped; a null row means
     * no local write.
     */
    suspend fun setFavoriteMovie(vodId: Int, favorite: Int, homeFeedMoviesNew: HomeFeedMoviesNew?){
        remoteSource.setVodFavorite(vodId, favorite)
        homeFeedMoviesNew?.let {
            dao.update(it)
        }

    }

    suspend fun setFavoriteMovie(vodId: Int, favorite: Int){
        remoteSource.setVodFavorite(vodId, favorite)
    }

    fun newMovies(url: String):  LiveData<Resource<List<HomeFeedMoviesNew>>> {

        return object : NetworkBoundResource<List<HomeFeedMoviesNew>, ResponseObject<HomeFeedMoviesNew>>(appExecutors) {
            /**
             * Always true, so each newMovies call goes to the network even when rows are cached.
             */
            override fun shouldFetch(data: List<HomeFeedMoviesNew>?): Boolean {
                return true
            }

            override fun saveCallResult(item: ResponseObject<HomeFeedMoviesNew>) {
                dao.insertAll(item.response_object)
            }

            override fun loadFromDb(): LiveData<List<HomeFeedMoviesNew>> {
                return dao.getHomeFeedNewArrivals()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedMoviesNew>>> {
                return remoteSource.fetchData(url)
            }

        }.asLiveData()

    }
}
