/*
 * Loads the channel list for a URL. setUrl pushes a URL into _tvChannels, and switchMap repoints
 * homeFeedTvChannels to the repository's LiveData for that URL. Observers therefore only receive
 * results for the most recent URL.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedTvChannelsViewModel @Inject constructor(repository: HomeFeedTvChannelsRepository) : ViewModel() {

    private val _tvChannels = MutableLiveData<String>()
    val homeFeedTvChannels: LiveData<Resource<List<HomeFeedTvChannels>>> = _tvChannels.switchMap {
        // A null URL yields AbsentLiveData instead of calling the repository.
        if (it == null) AbsentLiveData.create()
        else repository.tvChannels(it)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setUrl(url: String) {
        _tvChannels.value = url
    }
}
