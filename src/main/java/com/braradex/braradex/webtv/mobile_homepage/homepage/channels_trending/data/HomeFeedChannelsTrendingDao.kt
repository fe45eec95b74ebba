/*
 * Room DAO for the trending-channels table, with a batch insert, a clear of all rows, and a
 * LiveData read sorted by channel number that re-emits when the table changes.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HomeFeedChannelsTrendingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannelsTrendingEpg(channelEpg: List<HomeFeedChannelsWithEpg>)

    /**
     * Returns how many rows were removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM HomeFeedChannelsWithEpg")
    fun deleteTrendingChannels(): Int

    @Transaction
    @Query("SELECT * FROM HomeFeedChannelsWithEpg  ORDER BY channelNumber")
    fun getTrendingChannelsWithEpg(): LiveData<List<HomeFeedChannelsWithEpg>>
}
