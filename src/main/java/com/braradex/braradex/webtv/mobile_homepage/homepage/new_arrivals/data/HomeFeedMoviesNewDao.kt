/*
 * Room access to the new-arrivals table: a keyed update, a replacing bulk insert and an observable
 * read of all rows.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeFeedMoviesNewDao {
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(homeFeedMoviesMoviesNew: HomeFeedMoviesNew)

    /**
     * REPLACE overwrites stored rows that share an id; rows absent from the new list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedMoviesMoviesNew: List<HomeFeedMoviesNew>)

    @Query("SELECT * FROM home_feed_movies_new")
    fun getHomeFeedNewArrivals(): LiveData<List<HomeFeedMoviesNew>>
}
