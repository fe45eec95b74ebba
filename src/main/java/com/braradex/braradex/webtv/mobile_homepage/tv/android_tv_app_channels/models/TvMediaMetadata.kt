package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One program of a launcher channel. parent is the id of its TvMediaCollection, intent the deep
 * link OpenFromTvChannelApps opens, image the poster. mediaCategory is the poster's aspect ratio
 * as TvContract.PreviewPrograms.ASPECT_RATIO_* (1 = 3:2, 3 = 1:1, 4 = 2:3); lastWatchedPosition
 * is in seconds. Uri columns are stored as their string form.
 */
@Entity(tableName = "tv_media_metadata")
data class TvMediaMetadata(
    @PrimaryKey val id: String,
    val parent: String,
    val title: String,
    val description: String,
    val intent: Uri,
    val image: Uri,
    val itemNumber: Int = 0,
    val mediaCategory: Int,
    val lastWatchedPosition: Int = 0
)
