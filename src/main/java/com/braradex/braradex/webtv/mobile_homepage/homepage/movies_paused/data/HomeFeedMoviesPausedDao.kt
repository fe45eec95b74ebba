/*
 * Room DAO for paused movies, with a batch insert that replaces rows with a matching key, a delete
 * of every row, and an unsorted LiveData read that runs again whenever the table changes.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedMoviesPausedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedMoviesPaused: List<HomeFeedMoviesPaused>)

    @Query("DELETE FROM HomeFeedMoviesPaused")
    fun deletePausedMovies()

    @Query("SELECT * FROM HomeFeedMoviesPaused")
    fun getHomeFeedMoviesPaused(): LiveData<List<HomeFeedMoviesPaused>>
}
