/*
 * Turns home-feed API responses for trending channels, live TV channels, coming programmes, movies
 * and paused movies into rows for an Android TV channel store, kept in two tables reached through
 * collectionsDao and metadataDAO. Each save method follows the same order. It writes the
 * collection row under a fixed id from the companion object, clears that collection's old items
 * through deleteByCollection, and then inserts one metadata row per response item. The save
 * methods run on the calling thread. truncateDatabaseInfo alone moves its work onto the IO
 * dispatcher.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ViewModel base supplies viewModelScope, which truncateDatabaseInfo uses; both DAOs arrive
 * through constructor injection.
 */
class TvMediaRepository @Inject constructor(
    private val collectionsDao: TvMediaCollectionDAO,
    private val metadataDAO: TvMediaMetadataDAO
) : ViewModel() {

    /**
     * Each id is both the key of a collection row and the parent value of its metadata rows.
     * Renaming one leaves rows already stored under the old value out of reach of
     * deleteByCollection.
     */
    companion object {
        const val ATV_TRENDING_ID = "trending"
        const val ATV_LIVE_TV_CHANNELS_ID = "livetv"
        const val ATV_COMING_NEXT_ID = "comingnext"
        const val ATV_PAUSED_CONTENT_ID = "pausedcontent"
        const val ATV_VOD_ID = "videoondemand"
    }


    /**
     * Saves the trending channels as the "Live Now" collection. Title, intent and image come from
     * the channel's first EPG entry, and the description is the channel's own title. Every channel
     * needs a non-empty channelEpgData whose first element is a HomeFeedChannelsTrendingEpgData.
     * Otherwise the index or the cast throws, and the loop stops with only the earlier items
     * inserted.
     */
    fun saveTrendingInfoForAndroidTv(item: ResponseObject<HomeFeedChannelsWithEpg>) {
        collectionsDao.insert(
            TvMediaCollection(
                ATV_TRENDING_ID,
                "Live Now",
                "Live Now"
            )
        )
        // Deleting after the collection insert and before the loop keeps items absent from this
        // response out of the collection.
        metadataDAO.deleteByCollection(ATV_TRENDING_ID)
        // Ids are "live" plus the channel id, so channel 12 becomes live12 and stays apart from
        // the bare id 12 that saveLiveTvChannels stores.
        item.response_object.forEach { epg ->
            metadataDAO.insert(
                TvMediaMetadata(
                    id = "live${epg.channelId}",
                    parent = ATV_TRENDING_ID,
                    title = (epg.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).title,
                    description = epg.title,
                    intent = Uri.parse((epg.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).title),
                    image = Uri.parse((epg.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).iconUrl),
                    itemNumber = epg.channelNumber,
                    mediaCategory = 1
                )
            )
        }
    }

    /**
     * Every field comes from the channel itself. Its title serves as title, description and the
     * parsed intent, and its channel number becomes itemNumber.
     */
    fun saveLiveTvChannels(item: ResponseObject<HomeFeedTvChannels>) {
        collectionsDao.insert(
            TvMediaCollection(
                ATV_LIVE_TV_CHANNELS_ID,
                "Tv Channels",
                "Tv Channels"
            )
        )
        metadataDAO.deleteByCollection(ATV_LIVE_TV_CHANNELS_ID)
        item.response_object.forEach {
            metadataDAO.insert(
                TvMediaMetadata(
                    id = it.id.toString(),
                    parent = ATV_LIVE_TV_CHANNELS_ID,
                    title = it.title,
                    description = it.title,
                    intent = Uri.parse(it.title),
                    image = Uri.parse(it.iconUrl),
                    itemNumber = it.channelNumber,
                    mediaCategory = 3
                )
            )
        }
    }


    /**
     * Follows the same flow and precondition as saveTrendingInfoForAndroidTv. The difference is
     * that the id is the first EPG entry's id rather than a prefixed channel id.
     */
    fun saveComingNextInfoForAndroidTv(item: ResponseObject<HomeFeedComingChannels>) {
        collectionsDao.insert(
            TvMediaCollection(
                ATV_COMING_NEXT_ID,
                "Coming Next",
                "Coming Next"
            )
        )
        metadataDAO.deleteByCollection(ATV_COMING_NEXT_ID)
        item.response_object.forEach {
            metadataDAO.insert(
                TvMediaMetadata(
                    id = (it.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).id.toString(),
                    parent = ATV_COMING_NEXT_ID,
                    title = (it.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).title,
                    description = it.title,
                    intent = Uri.parse((it.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).title),
                    image = Uri.parse((it.channelEpgData[0] as HomeFeedChannelsTrendingEpgData).iconUrl),
                    itemNumber = it.channelNumber,
                    mediaCategory = 1
                )
            )
        }
    }

    /**
     * Movies pass no itemNumber, so the TvMediaMetadata default applies, and the poster path
     * becomes the image.
     */
    fun saveVod(item: ResponseObject<HomeFeedMovies>) {
        collectionsDao.insert(
            TvMediaCollection(
                ATV_VOD_ID,
                "VOD",
                "VOD"
            )
        )
        metadataDAO.deleteByCollection(ATV_VOD_ID)
        item.response_object.forEach {
            metadataDAO.insert(
                TvMediaMetadata(
                    id = it.id.toString(),
                    parent = ATV_VOD_ID,
                    title = it.title,
                    description = it.title,
                    intent = Uri.parse(it.title),
                    image = Uri.parse(it.posterPath),
                    mediaCategory = 4
                )
            )
        }
    }

    /**
     * Paused movies form the "Continue Watching" collection with "VOD" as its third field. Ids get
     * the continue prefix, so movie 5 becomes continue5 and differs from the bare 5 under
     * videoondemand. The backdrop is used as the image, and resumePosition is carried over as
     * lastWatchedPosition.
     */
    fun savePausedContent(item: ResponseObject<HomeFeedMoviesPaused>) {
        collectionsDao.insert(
            TvMediaCollection(
                ATV_PAUSED_CONTENT_ID,
                "Continue Watching",
                "VOD"
            )
        )
        metadataDAO.deleteByCollection(ATV_PAUSED_CONTENT_ID)
        item.response_object.forEach {
            metadataDAO.insert(
                TvMediaMetadata(
                    id = "continue${it.id}",
                    parent = ATV_PAUSED_CONTENT_ID,
                    title = it.title,
                    description = it.title,
                    intent = Uri.parse(it.title),
                    image = Uri.parse(it.backdropPath),
                    mediaCategory = 1,
                    lastWatchedPosition = it.resumePosition
                )
            )
        }
    }

    /**
     * Returns without waiting for the deletes. The coroutine lives in viewModelScope, so it is
     * cancelled if this ViewModel is cleared first, and a save called right afterwards can run
     * before or after it.
     */
    fun truncateDatabaseInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            collectionsDao.truncate()
            metadataDAO.truncate()
        }
    }

}
