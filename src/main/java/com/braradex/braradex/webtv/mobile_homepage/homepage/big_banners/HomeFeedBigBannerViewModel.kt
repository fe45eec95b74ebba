/*
 * Exposes home feed banner data to a screen. setUrl writes a URL into a private LiveData, and
 * switchMap turns each new URL into a fresh repository query, so homeFeedBigBanners follows the
 * latest URL only.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRepository
import com.braradex.braradex.webtv.mobile_homepage.utils.AbsentLiveData

import javax.inject.Inject

class HomeFeedBigBannerViewModel @Inject constructor(repository: HomeFeedBigBannersRepository): ViewModel() {

    private val banners: MutableLiveData<String> = MutableLiveData()

    val homeFeedBigBanners: LiveData<Resource<List<HomeFeedBigBanners>>> = banners.switchMap { url ->
        if (url == null){
            AbsentLiveData.create()
        } else {
            repository.bigBanners(url)
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread. Setting the same URL again
     * still starts a new query.
     */
    fun setUrl(url: String){
        banners.value = url
    }
}
