/*
 * Room's implementation of TvMediaBackgroundDAO. It only keeps the database it was given, since
 * the interface declares no queries, and it needs no type converters.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models;

import androidx.room.RoomDatabase;

import java.lang.Class;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TvMediaBackgroundDAO_Impl implements TvMediaBackgroundDAO {
  private final RoomDatabase __db;

  public TvMediaBackgroundDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
