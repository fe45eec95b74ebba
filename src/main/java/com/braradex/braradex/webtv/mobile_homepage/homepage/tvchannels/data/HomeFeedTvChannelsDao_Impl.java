/*
 * Room data access object for the HomeFeedTvChannels table. insertAll writes channels with a
 * prepared INSERT OR REPLACE statement inside a single transaction. getHomeFeedTvChannels returns
 * LiveData that reruns a query sorted by channel number whenever the invalidation tracker sees the
 * table change. Both methods use the same RoomDatabase, so an insert refreshes active observers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeFeedTvChannelsDao_Impl implements HomeFeedTvChannelsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedTvChannels> __insertionAdapterOfHomeFeedTvChannels;

  public HomeFeedTvChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedTvChannels = new EntityInsertionAdapter<HomeFeedTvChannels>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique or primary key instead of aborting
        // the insert.
        return "INSERT OR REPLACE INTO `HomeFeedTvChannels` (`id`,`title`,`channelNumber`,`iconUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedTvChannels value) {
        // Indices are 1-based and match the column list in the query above.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // channelNumber is bound as a number with no null check. title and iconUrl become SQL NULL
        // when absent.
        stmt.bindLong(3, value.getChannelNumber());
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedTvChannels> homeFeedMovies) {
    __db.assertNotSuspendingTransaction();
    // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedTvChannels.insert(homeFeedMovies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeFeedTvChannels>> getHomeFeedTvChannels() {
    // Rows come back in ascending channelNumber order. Rows with equal numbers have no defined
    // relative order, because the query sorts on that column alone.
    final String _sql = "SELECT * FROM HomeFeedTvChannels ORDER BY channelNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the LiveData is active and HomeFeedTvChannels is invalidated.
    // false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedTvChannels"}, false, new Callable<List<HomeFeedTvChannels>>() {
      @Override
      public List<HomeFeedTvChannels> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          // Missing columns throw. An empty table gives an empty list.
          final List<HomeFeedTvChannels> _result = new ArrayList<HomeFeedTvChannels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedTvChannels _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpChannelNumber;
            _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _item = new HomeFeedTvChannels(_tmpId,_tmpTitle,_tmpChannelNumber,_tmpIconUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query for reuse once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
