/*
 * Room DAO for home-feed TV channels, with a batch insert that overwrites rows with a matching key
 * and a LiveData read sorted by channel number.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HomeFeedTvChannelsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homeFeedMovies: List<HomeFeedTvChannels>)

    @Query("SELECT * FROM HomeFeedTvChannels ORDER BY channelNumber")
    fun getHomeFeedTvChannels(): LiveData<List<HomeFeedTvChannels>>
}
