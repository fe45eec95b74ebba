/*
 * Room DAO for small banners, whose entity class lives in the big_banners package, with a
 * replace-on-conflict batch insert and an unsorted LiveData read. There is no delete here, so rows
 * missing from a later insert stay in the table.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners

@Dao
interface HomeFeedSmallBannersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedSmallBanners: List<HomeFeedSmallBanners>)

    @Query("SELECT * FROM HomeFeedSmallBanners")
    fun getHomeFeedSmallBanners(): LiveData<List<HomeFeedSmallBanners>>
}
