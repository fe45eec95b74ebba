/*
 * Builds the trending-channels LiveData by joining the local Room tables and the remote source
 * through NetworkBoundResource. The caller's URL is captured for the network call, the DAO query
 * supplies the stored data, and a response handed to saveCallResult is written to the database and
 * also passed to the TV media repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository

import javax.inject.Inject

class HomeFeedChannelsTrendingRepository @Inject constructor(
    private val dao: HomeFeedChannelsTrendingDao,
    private val mediaRepository: TvMediaRepository,
    private val remoteSource: HomeFeedChannelsTrendingRemote,
    private val appExecutors: AppExecutors
) {

    fun trendingChannels(url: String): LiveData<Resource<List<HomeFeedChannelsWithEpg>>> =

        object : NetworkBoundResource<List<HomeFeedChannelsWithEpg>, ResponseObject<HomeFeedChannelsWithEpg>>(appExecutors) {

            // The DAO delete runs before response_object is inserted; the whole response object,
            // not only its payload, then goes to the TV media repository.
            override fun saveCallResult(item: ResponseObject<HomeFeedChannelsWithEpg>) {
                dao.deleteTrendingChannels()
                dao.insertChannelsTrendingEpg(item.response_object)
                mediaRepository.saveTrendingInfoForAndroidTv(item)
            }

            // Returns true whatever is already cached, including null.
            override fun shouldFetch(data: List<HomeFeedChannelsWithEpg>?) = true

            override fun loadFromDb() = dao.getTrendingChannelsWithEpg()

            // Each call builds a new request for the URL captured from trendingChannels.
            override fun createCall() = remoteSource.fetchData(url)
        }.asLiveData()

}
