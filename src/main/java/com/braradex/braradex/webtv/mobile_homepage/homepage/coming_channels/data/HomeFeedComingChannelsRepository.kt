package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.NetworkBoundResource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository

import javax.inject.Inject

class HomeFeedComingChannelsRepository @Inject constructor(
    private val dao: HomeFeedComingChannelsDao,
    private val mediaRepository: TvMediaRepository,
    private val remoteSource: HomeFeedComingChannelsRemote,
    private val appExecutors: AppExecutors
) {

    fun comingChannels(url: String): LiveData<Resource<List<HomeFeedComingChannels>>> =

        object : NetworkBoundResource<List<HomeFeedComingChannels>, ResponseObject<HomeFeedComingChannels>>(appExecutors) {

            override fun saveCallResult(item: ResponseObject<HomeFeedComingChannels>) {
                // The previous response's rows go first, so only the channels just fetched remain.
                dao.deleteOldUsers()
                dao.insertChannels(item.response_object)
                mediaRepository.saveComingNextInfoForAndroidTv(item)
            }

            // Fetches every time, even when cached rows already exist.
            override fun shouldFetch(data: List<HomeFeedComingChannels>?) = true

            override fun loadFromDb() = dao.getHomeFeedComingChannels()

            override fun createCall() = remoteSource.fetchData(url)
        }.asLiveData()

    /**
     * The ids of the programmes the user has scheduled.
     */
    suspend fun syncScheduledChannels(): ErrorHandling<ResponseObject<Int>> = remoteSource.getScheduledChannels()

    /**
     * Toggles the schedule of the channel's next programme (its first EPG entry) on the server;
     * the caller has already flipped the entry's scheduled flag. On success the row is saved with
     * that flag, otherwise the flag is turned back.
     */
    suspend fun scheduleChannel(channel: HomeFeedComingChannels) {
        val epg = channel.channelEpgData[0]
        val result = remoteSource.scheduleChannel(epg.id)
        if (result.status == ErrorHandling.Status.SUCCESS) {
            dao.update(channel)
        } else {
            epg.scheduled = !epg.scheduled
        }
    }
}
