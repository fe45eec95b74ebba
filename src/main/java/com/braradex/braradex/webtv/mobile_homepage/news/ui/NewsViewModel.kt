/*
 * Gives the detail screen one NewsFeed, looked up from the repository by the id that the fragment
 * copies in from its navigation arguments.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository

import javax.inject.Inject

class NewsViewModel @Inject constructor(repository: NewsFeedRepository) : ViewModel() {

    //get the arguments from safe argument plugin
    var id: Long = 0

    /**
     * The repository is called once, on first read, with the id at that moment. Later changes to
     * id do not reload the item.
     */
    val news : LiveData<NewsFeed> by lazy {
        repository.getNews(id)
    }
}
