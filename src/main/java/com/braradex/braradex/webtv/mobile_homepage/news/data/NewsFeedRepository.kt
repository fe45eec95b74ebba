/*
 * Joins NewsFeedDao and NewsFeedRemote. newsList hands resultLiveData a dao read, a network fetch
 * for the given page, and a step that inserts the response's response_object rows through the dao.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.resultLiveData
import com.braradex.braradex.webtv.data.ErrorHandling

import javax.inject.Inject

class NewsFeedRepository @Inject constructor(
        private val dao: NewsFeedDao,
        private val remoteSource: NewsFeedRemote) {

    fun newsList(url: String, page: Int): LiveData<ErrorHandling<List<NewsFeed>?>>{
        return resultLiveData(
                databaseQuery = { dao.getNewsFeed() },
                networkCall = { remoteSource.fetchNewsData(url, page) },
                saveCallResult = { response -> dao.insertAll(response.response_object) }
        )
    }

    /**
     * Reads one item from the dao only, with no network call.
     */
    fun getNews(id: Long): LiveData<NewsFeed> {
        return dao.getNews(id)
    }

    /**
     * Delegates to the dao, which empties the stored news table.
     */
    fun clearTable() {
        dao.clearTable()
    }
}
