/*
 * Gives the news list screen paged data from the repository for a URL set by the caller. The
 * repository table is also cleared on a background thread when the view model is created.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsFeedViewModel @Inject constructor(private val repository: NewsFeedRepository) :
    ViewModel() {

    /**
     * Must be assigned before newsFeeds is called, or the lateinit read throws.
     */
    lateinit var url: String

    /**
     * Launches during construction in a standalone scope that is not tied to viewModelScope, so it
     * is not cancelled when the view model is cleared. It may still be running when newsFeeds is
     * first called.
     */
    val clearTable: Job = CoroutineScope(Dispatchers.IO).launch {
        repository.clearTable()
    }

    fun newsFeeds(page: Int): LiveData<ErrorHandling<List<NewsFeed>?>> {
        return repository.newsList(url, page)
    }

}
