package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The Android TV home screen channels (one collection per home feed section).
 */
@Dao
interface TvMediaCollectionDAO {

    /**
     * A collection saved again under the same id replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collection: TvMediaCollection)

    @Query("DELETE FROM tv_media_collections")
    fun truncate()
}
