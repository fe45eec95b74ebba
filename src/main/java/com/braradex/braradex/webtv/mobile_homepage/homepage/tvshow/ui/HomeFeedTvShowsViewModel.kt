/*
 * Exposes the tv-show list for whichever URL was last passed to setUrl. switchMap swaps the source
 * to repository.tvShows(url) on each new URL, so observers see only the latest request.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedTvShowsViewModel @Inject constructor(repository: HomeFeedTvShowsRepository) : ViewModel() {

    private val _tvShows = MutableLiveData<String>()

    val homeFeedTvShows: LiveData<Resource<List<HomeFeedTvShows>>>

    init {
        homeFeedTvShows = _tvShows
            .switchMap { url ->
                if (url == null) {
                    // A null URL yields AbsentLiveData instead of a repository call.
                    AbsentLiveData.create()
                } else {
                    repository.tvShows(url)
                }
            }
    }

    fun setUrl(url: String) {
        // Setting value must happen on the main thread, and each call starts a new repository
        // request.
        _tvShows.value = url
    }

}
