package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedTvShowsDao {

    /**
     * Rows are keyed by their position in the response (newId), so a new response overwrites the
     * old one position by position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedTvShows: List<HomeFeedTvShows>)

    @Query("DELETE FROM homefeed_tvshows")
    fun deleteTvShows()

    @Query("SELECT * FROM homefeed_tvshows ORDER BY newId")
    fun getHomeFeedTvShows(): LiveData<List<HomeFeedTvShows>>
}
