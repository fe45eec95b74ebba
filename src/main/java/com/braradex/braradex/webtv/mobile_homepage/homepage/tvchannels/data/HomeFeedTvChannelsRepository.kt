/*
 * Builds a LiveData of home-feed TV channels with a NetworkBoundResource that reads from the DAO
 * and fetches the URL through the remote source. When a response arrives it is stored twice: the
 * response_object list goes into the DAO and the whole ResponseObject goes to the
 * TvMediaRepository. Callers observe the Resource stream returned by asLiveData().
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse
import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository

import javax.inject.Inject

class HomeFeedTvChannelsRepository @Inject constructor(internal val dao: HomeFeedTvChannelsDao,
                                                       internal val mediaRepository: TvMediaRepository,
                                                       internal val remoteSource: HomeFeedTvChannelsRemote,
                                                       private val appExecutors: AppExecutors) {

    /**
     * Each call builds a new resource bound to url, so no instance is shared between calls.
     */
    fun tvChannels(url: String): LiveData<Resource<List<HomeFeedTvChannels>>> {
        return object : NetworkBoundResource<List<HomeFeedTvChannels>, ResponseObject<HomeFeedTvChannels>>(appExecutors) {
            override fun saveCallResult(item: ResponseObject<HomeFeedTvChannels>) {
                dao.insertAll(item.response_object)
                mediaRepository.saveLiveTvChannels(item)
            }

            // Always refresh from the network
            override fun shouldFetch(data: List<HomeFeedTvChannels>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<HomeFeedTvChannels>> {
                // getHomeFeedTvChannels takes no url, so the cached rows it returns are not keyed
                // by the requested URL.
                return dao.getHomeFeedTvChannels()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseObject<HomeFeedTvChannels>>> {
                // The url captured from tvChannels goes to the remote fetch unchanged.
                return remoteSource.fetchData(url)
            }

        }.asLiveData()
    }
}
