package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models

import androidx.room.Dao

/**
 * Background images of the Android TV home screen channels. AppModule binds it; nothing reads or
 * writes backgrounds yet, so it declares no queries.
 */
@Dao
interface TvMediaBackgroundDAO
