/*
 * Network side of the carousel feed: the home-page service fetches carousels for a URL, and logout
 * goes through the account service.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data

import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.HomePageService

class HomeFeedCarouselRemote(private val apiService: HomePageService, private val accountService: AccountService) : BaseDataSource() {

    fun fetchData(url: String) = apiService.getHomeFeedCarousels(url)

    /**
     * Suspends, handing the account call as a lambda to the inherited getResult.
     */
    suspend fun logout() = getResult { accountService.logout() }
}
