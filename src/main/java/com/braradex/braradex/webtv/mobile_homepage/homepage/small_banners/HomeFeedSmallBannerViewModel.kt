/*
 * Exposes small home-feed banners to the UI: setUrl stores a URL, and homeFeedSmallBanners asks
 * the repository again for each new URL through switchMap.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedSmallBannerViewModel @Inject constructor(repository: HomeFeedSmallBannersRepository): ViewModel() {
    private val banners = MutableLiveData<String>()

    /**
     * switchMap runs only once a value has been set, so observers receive nothing until setUrl is
     * called, and each new URL swaps in a fresh repository LiveData.
     */
    val homeFeedSmallBanners: LiveData<Resource<List<HomeFeedSmallBanners>>> = banners.switchMap { url ->
        if (url == null){
            AbsentLiveData.create()
        } else {
            repository.smallBanners(url)
        }
    }

    fun setUrl(url: String){
        banners.value = url
    }
}
