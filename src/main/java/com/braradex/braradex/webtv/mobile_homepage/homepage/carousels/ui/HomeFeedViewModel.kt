/*
 * Exposes carousel data to the UI, keyed by a URL. setUrl pushes a URL into a private LiveData,
 * and switchMap turns each new value into a fresh repository stream, dropping the previous one.
 * Logout runs in the ViewModel's coroutine scope.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeFeedViewModel @Inject constructor(private val repository: HomeFeedCarouselRepository) : ViewModel() {

    private val _carousels:MutableLiveData<String> = MutableLiveData()

    val homeFeedCarousels:LiveData<Resource<List<HomeFeedCarousel>>> =
        _carousels.switchMap { input ->
            if (input == null) {
                AbsentLiveData.create()
            } else {
                repository.carousels(input)
            }
        }

    fun setUrl(url:String) {
        _carousels.value = url
    }


    fun logout() {
        // The coroutine is cancelled when the ViewModel is cleared, and the logout result is
        // discarded.
        viewModelScope.launch {
            repository.logout()
        }
    }

}
