/*
 * Holds a URL and turns each new value into a repository request for new-arrival movies, exposing
 * the result as LiveData. Favorite changes go to the repository in coroutines tied to the
 * ViewModel's lifetime.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedNewArrivalsRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class HomeFeedMovieNewViewModel @Inject constructor(
    private val repository: HomeFeedNewArrivalsRepository
) : ViewModel() {

    private val _newMovies = MutableLiveData<String?>()
    /**
     * switchMap drops the previous request's LiveData whenever the URL changes, and a null URL
     * maps to AbsentLiveData instead of a request.
     */
    val homeFeedMoviesNew : LiveData<Resource<List<HomeFeedMoviesNew>>> = _newMovies.switchMap { url ->
        url?.let {
            repository.newMovies(url)
        } ?: AbsentLiveData.create()
    }

    /**
     * Nothing is fetched until this is called. It assigns value directly, so it must run on the
     * main thread.
     */
    fun setUrl(url: String) {
        _newMovies.value = url
    }

    fun setVodFavorite(vodId: Int, favorite: Int, movie: HomeFeedMoviesNew?) {
        // The launch is cancelled if the ViewModel is cleared before the repository call finishes.
        viewModelScope.launch {
            repository.setFavoriteMovie(vodId, favorite, movie)
        }
    }

    fun setVodFavorite(vodId: Int ,favorite: Int) {
        viewModelScope.launch {
            repository.setFavoriteMovie(vodId, favorite)
        }
    }

}
