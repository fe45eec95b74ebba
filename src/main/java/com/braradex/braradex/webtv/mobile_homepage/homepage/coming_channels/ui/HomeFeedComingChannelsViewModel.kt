/*
 * Supplies the coming-channels list and passes scheduling requests to the repository. setUrl
 * stores a path, and comingChannels switches to the repository's LiveData for that path, so
 * observers get a new Resource stream each time a path is set. scheduleChannel runs on
 * viewModelScope and is cancelled when the ViewModel is cleared; syncScheduledChannels runs in the
 * caller's coroutine.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class HomeFeedComingChannelsViewModel @Inject constructor(
    private val repository: HomeFeedComingChannelsRepository,
) : ViewModel() {
    private val _comingChannels = MutableLiveData<String>()
    private var channelList: MutableList<HomeFeedComingChannels> = mutableListOf()
    /**
     * switchMap drops the previous repository source when a new path arrives; a null value yields
     * AbsentLiveData instead of a query.
     */
    val comingChannels: LiveData<Resource<List<HomeFeedComingChannels>>> =
        _comingChannels.switchMap { path ->
            when {
                path != null -> repository.comingChannels(path)
                else -> AbsentLiveData.create()
            }
        }

    /**
     * Suspends in the caller's coroutine and returns the repository's result unchanged.
     */
    suspend fun syncScheduledChannels(): ErrorHandling<ResponseObject<Int>> {
        return repository.syncScheduledChannels()
    }

    /**
     * Setting value must happen on the main thread; each call re-runs the switchMap, asking the
     * repository again for that path.
     */
    fun setUrl(url: String) {
        _comingChannels.value = url
    }

    fun scheduleChannel(channel: HomeFeedComingChannels){
        viewModelScope.launch {
            repository.scheduleChannel(channel)
        }
    }
}
