/*
 * Exposes the paused-movies list to the screen, driven by a URL that the caller sets. Each setUrl
 * emission makes switchMap drop the previous repository LiveData and start a new moviesPaused load
 * for that URL.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedMoviePausedViewModel @Inject constructor(
        private val repository: HomeFeedMoviesPausedRepository
) : ViewModel() {
    private val _moviePaused = MutableLiveData<String>()

    fun homeFeedMoviesPaused(): LiveData<Resource<List<HomeFeedMoviesPaused>>> {
        return _moviePaused
                .switchMap {
                    // A null value yields AbsentLiveData instead of a repository call.
                    if (it == null) {
                        AbsentLiveData.create()
                    } else {
                        repository.moviesPaused(it)
                    }
                }
    }

    fun setUrl(url: String) {
        // Setting value must happen on the main thread, and setting the same URL twice still
        // starts a new fetch.
        _moviePaused.value = url
    }
}
