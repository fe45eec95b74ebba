/*
 * Fetches one page of the news feed from AccountService. The service call runs inside getResult
 * from BaseDataSource, so callers get an ErrorHandling result instead of the raw response.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.data

import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling

import javax.inject.Inject

class NewsFeedRemote @Inject constructor(private val service: AccountService) : BaseDataSource() {

    suspend fun fetchNewsData(url: String, page: Int): ErrorHandling<ResponseObject<NewsFeed>> {
        return getResult {
            service.getNewsFeed(
                path = url,
                page = page,
                pageSize = 10
            )
        }
    }
}
