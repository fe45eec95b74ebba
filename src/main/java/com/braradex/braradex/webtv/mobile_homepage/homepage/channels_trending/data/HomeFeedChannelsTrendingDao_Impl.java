/*
 * Room data access for the HomeFeedChannelsWithEpg table. Rows are written through an
 * insert-or-replace adapter, cleared with one shared DELETE statement, and read back as LiveData
 * ordered by channelNumber. Each row's EPG list is stored as a single JSON text column, converted
 * by the same Converters instance on write and on read. The insert and delete methods are
 * blocking, and each runs in its own transaction. The LiveData query runs again whenever the table
 * is invalidated.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braradex.braradex.webtv.data.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeedChannelsTrendingDao_Impl implements HomeFeedChannelsTrendingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedChannelsWithEpg> __insertionAdapterOfHomeFeedChannelsWithEpg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTrendingChannels;

  // Used in both directions, listToJsonEpgData on insert and jsonToListEpgData on read, so the two
  // conversions must round-trip or stored EPG data comes back changed.
  private final Converters __converters = new Converters();

  public HomeFeedChannelsTrendingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedChannelsWithEpg = new EntityInsertionAdapter<HomeFeedChannelsWithEpg>(__db) {
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing key or unique constraint
        // is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `HomeFeedChannelsWithEpg` (`channelId`,`title`,`channelNumber`,`channelEpgData`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 4 follow the column order of the INSERT above. The title and the converted
      // EPG JSON are bound as SQL NULL when null, and channelId and channelNumber are bound as
      // longs.
      public void bind(SupportSQLiteStatement stmt, HomeFeedChannelsWithEpg value) {
        stmt.bindLong(1, value.getChannelId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getChannelNumber());
        final String _tmp;
        _tmp = __converters.listToJsonEpgData(value.getChannelEpgData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteTrendingChannels = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM HomeFeedChannelsWithEpg";
        return _query;
      }
    };
  }

  @Override
  public void insertChannelsTrendingEpg(final List<HomeFeedChannelsWithEpg> channelEpg) {
    // Room's check that this blocking method is not called while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any row throws, endTransaction runs
      // without setTransactionSuccessful and every row is rolled back.
      __insertionAdapterOfHomeFeedChannelsWithEpg.insert(channelEpg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTrendingChannels() {
    __db.assertNotSuspendingTransaction();
    // acquire reuses one compiled statement across calls. The release in finally returns it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrendingChannels.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, for example 12 when twelve channels were stored and 0
      // on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrendingChannels.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeFeedChannelsWithEpg>> getTrendingChannelsWithEpg() {
    final String _sql = "SELECT * FROM HomeFeedChannelsWithEpg " +
            " ORDER BY channelNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table's changes trigger a new
    // query. The true flag marks the query as transactional, which is why call() opens its own
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedChannelsWithEpg"}, true, new Callable<List<HomeFeedChannelsWithEpg>>() {
      @Override
      public List<HomeFeedChannelsWithEpg> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column indexes are resolved by name once per run, and getColumnIndexOrThrow fails if
            // a column is missing from the result.
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
            final int _cursorIndexOfChannelEpgData = CursorUtil.getColumnIndexOrThrow(_cursor, "channelEpgData");
            // The list is presized to the row count, so an empty table yields an empty list, not
            // null.
            final List<HomeFeedChannelsWithEpg> _result = new ArrayList<HomeFeedChannelsWithEpg>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HomeFeedChannelsWithEpg _item;
              final int _tmpChannelId;
              _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final int _tmpChannelNumber;
              _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
              final List<HomeFeedChannelsTrendingEpgData> _tmpChannelEpgData;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfChannelEpgData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfChannelEpgData);
              }
              // The stored JSON, possibly null, is turned back into a list by the same converter
              // used on insert.
              _tmpChannelEpgData = __converters.jsonToListEpgData(_tmp);
              _item = new HomeFeedChannelsWithEpg(_tmpChannelId,_tmpTitle,_tmpChannelNumber,_tmpChannelEpgData);
              _result.add(_item);
            }
            // The read transaction is marked successful only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, because the LiveData
        // may run it many times.
        _statement.release();
      }
    });
  }
}
