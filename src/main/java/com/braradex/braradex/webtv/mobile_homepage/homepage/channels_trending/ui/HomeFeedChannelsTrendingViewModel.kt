/*
 * Supplies trending channels to the UI: setUrl pushes a URL into a LiveData, and
 * homeFeedChannelsTrending maps each URL to the repository's trendingChannels result, or to an
 * absent LiveData when the URL is null.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRepository
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedChannelsTrendingViewModel @Inject constructor(private val repository: HomeFeedChannelsTrendingRepository):ViewModel() {
    private val _trendingChannels = MutableLiveData<String>()

    fun homeFeedChannelsTrending(): LiveData<Resource<List<HomeFeedChannelsWithEpg>>>{
        return _trendingChannels.switchMap { url ->
            if (url == null) {
                AbsentLiveData.create()
            } else {
                repository.trendingChannels(url)
            }
        }
    }

    /**
     * Each call replaces the URL, so observers drop the previous repository LiveData and follow a
     * new request; setting value requires the main thread.
     */
    fun setUrl(url: String){
        _trendingChannels.value = url
}
}
