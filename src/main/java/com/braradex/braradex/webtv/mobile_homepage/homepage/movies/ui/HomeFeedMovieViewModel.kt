/*
 * Turns a URL set by the UI into a stream of home-feed movie results. Each setUrl value drives a
 * switchMap that asks the repository for that URL's movies, so observers of homeFeedMovies always
 * follow the most recently set URL.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovieRepository
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData
import javax.inject.Inject

class HomeFeedMovieViewModel @Inject constructor(repository: HomeFeedMovieRepository) :
    ViewModel() {

    private val _movies = MutableLiveData<String>()

    val homeFeedMovies: LiveData<Resource<List<HomeFeedMovies>>> =
        _movies.switchMap { input: String? ->
            if (input == null) {
                AbsentLiveData.create()
            } else {
                repository.loadMovies(input)
            }
        }

    fun setUrl(url: String) {
        // Assigning value this way must happen on the main thread.
        _movies.value = url
    }
}
