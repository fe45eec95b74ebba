/*
 * Room access to cached home-feed big banners. A list insert replaces rows that clash on a key.
 * The read returns all banners as LiveData, which re-emits on each table change.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedBigBannersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedBigBanners: List<HomeFeedBigBanners>)

    @Query("SELECT * FROM HomeFeedBigBanners")
    fun getHomeFeedBigBanners(): LiveData<List<HomeFeedBigBanners>>
}
