package com.braradex.braradex.webtv.data

import android.net.Uri
import androidx.room.TypeConverter
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters: a channel's EPG list is stored as one JSON text column, a Uri as its
 * string form.
 */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun listToJsonEpgData(value: List<HomeFeedChannelsTrendingEpgData>?): String? {
        return if (value == null) null else gson.toJson(value)
    }

    /**
     * A NULL column reads back as an empty list.
     */
    @TypeConverter
    fun jsonToListEpgData(value: String?): List<HomeFeedChannelsTrendingEpgData> {
        if (value == null) return emptyList()
        val type = object : TypeToken<List<HomeFeedChannelsTrendingEpgData>>() {}.type
        return gson.fromJson<List<HomeFeedChannelsTrendingEpgData>>(value, type) ?: emptyList()
    }

    @TypeConverter
    fun uriToString(value: Uri?): String? {
        return value?.toString()
    }
}
