/*
 * Table entity for one scheduled programme of a trending channel, tied to its channel row by
 * channelCreatorId and keyed by its own id. Start and end times are stored as strings, as parsed.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With CASCADE, deleting a channel row also deletes its programmes, and a programme can only be
 * written if its channelCreatorId matches an existing channelId.
 */
@Entity(tableName = "home_feed_trending_channels_epg_data",
foreignKeys = [ForeignKey(
    entity = HomeFeedChannelsTrending::class,
    parentColumns = ["channelId"],
    childColumns = ["channelCreatorId"],
    onDelete = ForeignKey.CASCADE)])
/**
 * JvmOverloads adds a constructor without scheduled, a field Room ignores and that starts false;
 * channelCreatorId is indexed for the relation lookup.
 */
data class HomeFeedChannelsTrendingEpgData @JvmOverloads constructor(
    @ColumnInfo(index = true) var channelCreatorId: Int,
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "programStart") @SerializedName("program_start") val programStart: String,
    @ColumnInfo(name = "programEnd") @SerializedName("program_end") val programEnd: String,
    @ColumnInfo(name = "iconUrl") @SerializedName("icon_url") val iconUrl: String,
    @Ignore var scheduled: Boolean = false
)
