/*
 * Room DAO for the coming-channels table. The repository clears the table and inserts each fresh
 * response, writes one row back after a schedule toggle, and reads the table as LiveData sorted by
 * channel number.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeFeedComingChannelsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(homeFeedComingChannels: List<HomeFeedComingChannels>)

    /**
     * Matches the stored row by id; stores a channel whose scheduled flags changed.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(channel: HomeFeedComingChannels)

    /**
     * Removes every row and returns how many were removed.
     */
    @Query("DELETE FROM HomeFeedComingChannels")
    fun deleteOldUsers(): Int

    @Query("SELECT * FROM HomeFeedComingChannels ORDER BY channelNumber")
    fun getHomeFeedComingChannels(): LiveData<List<HomeFeedComingChannels>>
}
