/*
 * Room access for stored carousels: reads return an observable list, and writes upsert rows by
 * their composite key.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedCarouselDao {

    @Query("select * from HomeFeedCarousel")
    fun getAllCarousels():LiveData<List<HomeFeedCarousel>>

    /**
     * A row with the same type and title replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedCarousel:List<HomeFeedCarousel>)
}
