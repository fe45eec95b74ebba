/*
 * Stores and reads big banners in SQLite through Room. insertAll writes every banner with INSERT
 * OR REPLACE in one transaction. getHomeFeedBigBanners returns a LiveData whose query reruns each
 * time the HomeFeedBigBanners table changes, so a fresh insertAll reaches observers without a new
 * call. Both use the database handle passed to the constructor.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeedBigBannersDao_Impl implements HomeFeedBigBannersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedBigBanners> __insertionAdapterOfHomeFeedBigBanners;

  public HomeFeedBigBannersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds id, name, imgUrl and link in that order. Each insert through it marks the
    // table as changed for the LiveData.
    this.__insertionAdapterOfHomeFeedBigBanners = new EntityInsertionAdapter<HomeFeedBigBanners>(__db) {
      @Override
      public String createQuery() {
        // A banner that clashes on a unique key overwrites the stored row instead of failing the
        // whole batch.
        return "INSERT OR REPLACE INTO `HomeFeedBigBanners` (`id`,`name`,`imgUrl`,`link`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedBigBanners value) {
        // The id is a primitive, so it is always bound as a number. Only the three strings can be
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedBigBanners> homeFeedBigBanners) {
    __db.assertNotSuspendingTransaction();
    // If any banner in the list fails, no setTransactionSuccessful follows, and endTransaction
    // rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedBigBanners.insert(homeFeedBigBanners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeFeedBigBanners>> getHomeFeedBigBanners() {
    // With no ORDER BY, the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM HomeFeedBigBanners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only HomeFeedBigBanners changes trigger a reload. Each reload runs call() off the main
    // thread and posts the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedBigBanners"}, false, new Callable<List<HomeFeedBigBanners>>() {
      @Override
      public List<HomeFeedBigBanners> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          // The list is pre-sized to the cursor's row count, so adding rows never grows it.
          final List<HomeFeedBigBanners> _result = new ArrayList<HomeFeedBigBanners>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedBigBanners _item;
            final int _tmpId;
            // The id is bound as a long but read back as an int, so the constructor receives an
            // int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            _item = new HomeFeedBigBanners(_tmpId,_tmpName,_tmpImgUrl,_tmpLink);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query statement is released when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
