package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The programs shown in the Android TV home screen channels; each row's parent is the id of its
 * collection.
 */
@Dao
interface TvMediaMetadataDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(metadata: TvMediaMetadata)

    @Query("DELETE FROM tv_media_metadata WHERE parent = :collection")
    fun deleteByCollection(collection: String)

    @Query("DELETE FROM tv_media_metadata")
    fun truncate()
}
