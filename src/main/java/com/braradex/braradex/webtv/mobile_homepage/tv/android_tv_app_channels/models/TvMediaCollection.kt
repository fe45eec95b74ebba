package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One home feed section shown as a channel on the Android TV launcher. The id (e.g. "livetv")
 * is the parent of the section's TvMediaMetadata rows.
 */
@Entity(tableName = "tv_media_collections")
data class TvMediaCollection(
    @PrimaryKey val id: String,
    val title: String,
    val description: String
)
