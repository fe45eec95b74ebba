package com.braradex.braradex.webtv.mobile_homepage.news.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewsFeedDao {

    /**
     * Every page loaded so far, newest first.
     */
    @Query("SELECT * FROM NewsFeed ORDER BY timestamp DESC")
    fun getNewsFeed(): LiveData<List<NewsFeed>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(newsFeed: List<NewsFeed>)

    /**
     * A news item is identified by its timestamp (the id NewsFragment passes to the detail page).
     */
    @Query("SELECT * FROM NewsFeed WHERE timestamp = :id")
    fun getNews(id: Long): LiveData<NewsFeed>

    @Query("DELETE FROM NewsFeed")
    fun clearTable()
}
