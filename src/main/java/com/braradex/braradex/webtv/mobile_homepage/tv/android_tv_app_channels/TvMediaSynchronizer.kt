/*
 * Mirrors the tv_media_collections and tv_media_metadata tables into the Android TV provider each
 * time the work runs. doWork reads all collections and deletes launcher channels whose internal
 * provider id is not among them. Then, for each collection, it finds or creates the channel and
 * replaces that channel's preview programs with the collection's rows. The internal provider id
 * ties a channel to a collection id and a program to a metadata id, and the collection id picks
 * the program type and the deep link shape.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.data.AppDatabase
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository

/**
 * Periodic work (see TvHomePageActivity.initWorkerForAndroidChannels) that publishes what the home
 * feeds saved through TvMediaRepository as preview channels on the Android TV launcher: one
 * channel per TvMediaCollection, its TvMediaMetadata rows as the channel's programs. Channels of
 * collections no longer saved are removed. Each program opens a deep link that
 * OpenFromTvChannelApps routes. Devices without the TV provider (before Android O, or phones)
 * have nothing to publish to.
 */
class TvMediaSynchronizer(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        private const val TAG = "TvMediaSynchronizer"
        /** Base of the launcher deep links; OpenFromTvChannelApps splits VOD links on "https". */
        const val DEEP_LINK_BASE = "https://com.braradex.kbtreasures.mobile"
    }

    private class Collection(val id: String, val title: String, val description: String)

    /**
     * aspectRatio holds the mediaCategory column, which stores the TvContract poster aspect-ratio
     * constant.
     */
    private class Program(
        val id: String, val title: String, val description: String, val image: String,
        val itemNumber: Int, val aspectRatio: Int, val lastWatchedPosition: Int
    )

    override fun doWork(): Result {
        /**
         * The channel and preview program API needs Android O, so older devices finish
         * successfully with nothing done.
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Result.success()
        }
        /**
         * A SecurityException or IllegalArgumentException from the provider ends as success, so
         * the work is neither retried nor marked failed; any other exception leaves doWork
         * uncaught.
         */
        return try {
            val db = AppDatabase.getDbInstance(applicationContext)
            val collections = readCollections(db)
            // Removal runs before the per-collection pass. Collections still saved keep their
            // channel, and an empty table removes every channel found.
            removeStaleChannels(collections.map { it.id }.toSet())
            collections.forEach { collection ->
                val channelId = channelIdFor(collection)
                // -1 means the channel could not be inserted; that collection is skipped and the
                // rest still publish.
                if (channelId != -1L) {
                    publishPrograms(channelId, collection.id, readPrograms(db, collection.id))
                }
            }
            Result.success()
        } catch (e: SecurityException) {
            // no TV provider access on this device: nothing to publish to
            Log.w(TAG, "TV provider not available", e)
            Result.success()
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "TV provider not available", e)
            Result.success()
        }
    }

    private fun readCollections(db: AppDatabase): List<Collection> {
        val list = ArrayList<Collection>()
        db.query("SELECT id, title, description FROM tv_media_collections", null).use { c ->
            while (c.moveToNext()) {
                list.add(Collection(c.getString(0), c.getString(1), c.getString(2)))
            }
        }
        return list
    }

    private fun readPrograms(db: AppDatabase, collectionId: String): List<Program> {
        val list = ArrayList<Program>()
        db.query(
            "SELECT id, title, description, image, itemNumber, mediaCategory, lastWatchedPosition " +
                    "FROM tv_media_metadata WHERE parent = ?", arrayOf<Any?>(collectionId)
        ).use { c ->
            while (c.moveToNext()) {
                // A null image becomes an empty string. Columns 4 to 6 are itemNumber,
                // mediaCategory and lastWatchedPosition.
                list.add(
                    Program(
                        c.getString(0), c.getString(1), c.getString(2), c.getString(3) ?: "",
                        c.getInt(4), c.getInt(5), c.getInt(6)
                    )
                )
            }
        }
        return list
    }

    private fun removeStaleChannels(keep: Set<String>) {
        val resolver = applicationContext.contentResolver
        resolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
            null, null, null
        )?.use { c ->
            while (c.moveToNext()) {
                // A channel is deleted if its internal provider id is null or names a collection
                // that is no longer saved.
                if (c.getString(1) !in keep) {
                    resolver.delete(TvContract.buildChannelUri(c.getLong(0)), null, null)
                }
            }
        }
    }

    /** The launcher channel of a collection, made (with the app logo) the first time. */
    private fun channelIdFor(collection: Collection): Long {
        val resolver = applicationContext.contentResolver
        resolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
            null, null, null
        )?.use { c ->
            while (c.moveToNext()) {
                // A linear scan over every channel the query returns. The first channel whose
                // internal provider id equals the collection id is reused, so each collection gets
                // a channel created only once.
                if (c.getString(1) == collection.id) {
                    return c.getLong(0)
                }
            }
        }
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, collection.title)
            put(TvContract.Channels.COLUMN_DESCRIPTION, collection.description)
            put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, "$DEEP_LINK_BASE/${collection.id}")
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, collection.id)
        }
        // If the provider refuses the insert, -1 tells doWork to skip this collection.
        val uri = resolver.insert(TvContract.Channels.CONTENT_URI, values) ?: return -1L
        val channelId = ContentUris.parseId(uri)
        // The logo is written only when decoding the app icon and opening the logo stream both
        // succeed; a null at either step leaves the channel without a logo.
        BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_launcher)?.let { logo ->
            resolver.openOutputStream(TvContract.buildChannelLogoUri(channelId))?.use { out ->
                logo.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        // Only channels created here ask the launcher to become browsable; existing channels are
        // left as they are.
        TvContract.requestChannelBrowsable(applicationContext, channelId)
        return channelId
    }

    private fun publishPrograms(channelId: Long, collectionId: String, programs: List<Program>) {
        val resolver = applicationContext.contentResolver
        // All programs of the channel are deleted first, so each run replaces them instead of
        // adding duplicates.
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
        programs.forEachIndexed { index, program ->
            val values = ContentValues().apply {
                put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                put(TvContract.PreviewPrograms.COLUMN_TYPE, programType(collectionId))
                put(TvContract.PreviewPrograms.COLUMN_TITLE, program.title)
                put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, program.description)
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, program.image)
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, program.aspectRatio)
                put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, deepLink(collectionId, program))
                put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, program.id)
                // Weight falls with position. For example, with 3 programs the first gets 3 and
                // the last gets 1.
                put(TvContract.PreviewPrograms.COLUMN_WEIGHT, programs.size - index)
                // The playback position is set only when positive, so unwatched items carry none.
                if (program.lastWatchedPosition > 0) {
                    put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, program.lastWatchedPosition.toLong())
                }
            }
            resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
        }
    }

    /**
     * Live channels map to channel programs, trending and coming-next to events, and every other
     * collection id to movies.
     */
    private fun programType(collectionId: String): Int = when (collectionId) {
        TvMediaRepository.ATV_LIVE_TV_CHANNELS_ID -> TvContract.PreviewPrograms.TYPE_CHANNEL
        TvMediaRepository.ATV_TRENDING_ID, TvMediaRepository.ATV_COMING_NEXT_ID -> TvContract.PreviewPrograms.TYPE_EVENT
        else -> TvContract.PreviewPrograms.TYPE_MOVIE
    }

    /**
     * The link OpenFromTvChannelApps parses: live channels end in /<channel name>/<channel number>,
     * VOD in /<title>/<movie id>/<poster url>, paused content in
     * /<resume position>/<title>/<movie id>/<poster url>; names go in as they are, since it reads
     * them undecoded. The resume position is in milliseconds, as the feed gives it.
     */
    private fun deepLink(collectionId: String, program: Program): String {
        val base = "$DEEP_LINK_BASE/$collectionId/program"
        // A poster that does not start with "https" is replaced by the bare "https", so VOD and
        // paused links still end in that marker. For example, an empty image yields
        // ".../title/id/https".
        val poster = if (program.image.startsWith("https")) program.image else "https"
        return when (collectionId) {
            TvMediaRepository.ATV_LIVE_TV_CHANNELS_ID, TvMediaRepository.ATV_TRENDING_ID ->
                "$base/${program.description}/${program.itemNumber}"
            TvMediaRepository.ATV_VOD_ID -> "$base/${program.title}/${program.id}/$poster"
            TvMediaRepository.ATV_PAUSED_CONTENT_ID ->
                "$base/${program.lastWatchedPosition}/${program.title}/${program.id.removePrefix("continue")}/$poster"
            else -> "$base/${program.id}"
        }
    }
}
