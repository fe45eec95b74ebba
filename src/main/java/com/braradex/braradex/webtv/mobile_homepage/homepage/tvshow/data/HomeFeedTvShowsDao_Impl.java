/*
 * Implements the TV-shows DAO on Room for the homefeed_tvshows table. Inserts go through a
 * prepared INSERT OR REPLACE adapter. The full delete uses one shared statement that is borrowed
 * and returned on each call. The read returns a LiveData that re-runs the sorted query whenever
 * the table is invalidated. Both write methods block, and each runs in its own transaction.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
public final class HomeFeedTvShowsDao_Impl implements HomeFeedTvShowsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedTvShows> __insertionAdapterOfHomeFeedTvShows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTvShows;

  public HomeFeedTvShowsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedTvShows = new EntityInsertionAdapter<HomeFeedTvShows>(__db) {
      @Override
      public String createQuery() {
        // Bind order follows the column list: 1 newId, 2 id, 3 title, 4 posterPath.
        return "INSERT OR REPLACE INTO `homefeed_tvshows` (`newId`,`id`,`title`,`posterPath`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedTvShows value) {
        stmt.bindLong(1, value.getNewId());
        stmt.bindLong(2, value.getId());
        // A null title or poster path is stored as SQL NULL instead of being passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getPosterPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterPath());
        }
      }
    };
    // Built once per DAO. acquire hands out the cached compiled statement when it is free, so
    // repeated deletes reuse it.
    this.__preparedStmtOfDeleteTvShows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM homefeed_tvshows";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedTvShows> homeFeedTvShows) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. A failing row leaves setTransactionSuccessful
    // unreached, so endTransaction discards every row inserted before it. An empty list changes
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedTvShows.insert(homeFeedTvShows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTvShows() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTvShows.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped because the DAO method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even on failure, so the next delete can reuse the compiled
      // statement.
      __preparedStmtOfDeleteTvShows.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeFeedTvShows>> getHomeFeedTvShows() {
    final String _sql = "SELECT * FROM homefeed_tvshows ORDER BY newId";
    // ORDER BY newId gives a fixed order, and with no arguments the statement has 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only homefeed_tvshows; false runs the callable outside a transaction. While the
    // LiveData is active, the callable runs again after each insert or delete on the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"homefeed_tvshows"}, false, new Callable<List<HomeFeedTvShows>>() {
      @Override
      public List<HomeFeedTvShows> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query, and a column absent from the
          // result throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "newId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
          final List<HomeFeedTvShows> _result = new ArrayList<HomeFeedTvShows>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedTvShows _item;
            final int _tmpNewId;
            _tmpNewId = _cursor.getInt(_cursorIndexOfNewId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // title and posterPath may be NULL and then map to null, while newId and id are read
            // with getInt and no null check.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPosterPath;
            if (_cursor.isNull(_cursorIndexOfPosterPath)) {
              _tmpPosterPath = null;
            } else {
              _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
            }
            _item = new HomeFeedTvShows(_tmpNewId,_tmpId,_tmpTitle,_tmpPosterPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, not when the LiveData
        // goes inactive.
        _statement.release();
      }
    });
  }

  // The list is empty because every column is an int or a String, so no type converters apply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
