/*
 * Room DAO for the home-feed movies table, with a replace-on-conflict batch insert, a full delete,
 * and a LiveData read with no ORDER BY that re-emits on each table change.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedMoviesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedMovies: List<HomeFeedMovies>)

    @Query("DELETE FROM HomeFeedMovies")
    fun deleteMovies()

    @Query("SELECT * FROM HomeFeedMovies")
    fun getHomeFeedMovies(): LiveData<List<HomeFeedMovies>>
}
