/*
 * Room data access for the HomeFeedComingChannels table. Lists are written through an
 * insert-or-replace adapter, and a single row can be updated by id from a coroutine. The table is
 * emptied by one shared DELETE statement, and rows are read back as LiveData ordered by
 * channelNumber. Each row's EPG list lives in one JSON text column, converted by the Converters
 * instance on every write and read. Its elements use HomeFeedChannelsTrendingEpgData, the same
 * type the trending-channel table stores.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braradex.braradex.webtv.data.Converters;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeedComingChannelsDao_Impl implements HomeFeedComingChannelsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedComingChannels> __insertionAdapterOfHomeFeedComingChannels;

  private final EntityDeletionOrUpdateAdapter<HomeFeedComingChannels> __updateAdapterOfHomeFeedComingChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldUsers;

  private final Converters __converters = new Converters();

  public HomeFeedComingChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedComingChannels = new EntityInsertionAdapter<HomeFeedComingChannels>(__db) {
      public String createQuery() {
        // The column order here is id, channelNumber, title, channelEpgData, and the bind method
        // below must fill positions in exactly this order.
        return "INSERT OR REPLACE INTO `HomeFeedComingChannels` (`id`,`channelNumber`,`title`,`channelEpgData`) VALUES (?,?,?,?)";
      }

      // id and channelNumber are bound as longs. The title and the EPG JSON are bound as SQL NULL
      // when null.
      public void bind(SupportSQLiteStatement stmt, HomeFeedComingChannels value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChannelNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        _tmp = __converters.listToJsonEpgData(value.getChannelEpgData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfHomeFeedComingChannels = new EntityDeletionOrUpdateAdapter<HomeFeedComingChannels>(__db) {
      public String createQuery() {
        // UPDATE OR ABORT fails the statement if the new values break a constraint. The WHERE
        // clause finds the row by id.
        return "UPDATE OR ABORT `HomeFeedComingChannels` SET `id` = ?,`channelNumber` = ?,`title` = ?,`channelEpgData` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, HomeFeedComingChannels value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChannelNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        _tmp = __converters.listToJsonEpgData(value.getChannelEpgData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Position 5 feeds the WHERE clause with the same id as position 1, so the key is never
        // changed. An object whose id matches no row updates nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOldUsers = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM HomeFeedComingChannels";
        return _query;
      }
    };
  }

  @Override
  public void insertChannels(final List<HomeFeedComingChannels> homeFeedComingChannels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing row rolls back every row of the batch.
      __insertionAdapterOfHomeFeedComingChannels.insert(homeFeedComingChannels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A suspending method seen from Java. The returned Object is either the result or the coroutine
  // suspension marker, and Kotlin callers see a suspend function returning Unit.
  @Override
  public Object update(final HomeFeedComingChannels channel,
      Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional, matching the begin and end pair inside
    // call().
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity. The count of changed rows is discarded,
          // and Unit is returned.
          __updateAdapterOfHomeFeedComingChannels.handle(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the whole HomeFeedComingChannels table and returns the number of rows removed, for
  // example 8 when eight channels were stored and 0 when the table was already empty.
  @Override
  public int deleteOldUsers() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldUsers.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldUsers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeFeedComingChannels>> getHomeFeedComingChannels() {
    final String _sql = "SELECT * FROM HomeFeedComingChannels ORDER BY channelNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to HomeFeedComingChannels triggers the query again. The false flag marks it as
    // non-transactional, so unlike the trending-channel query this read opens no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedComingChannels"}, false, new Callable<List<HomeFeedComingChannels>>() {
      @Override
      public List<HomeFeedComingChannels> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by column name once per run, and a missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfChannelEpgData = CursorUtil.getColumnIndexOrThrow(_cursor, "channelEpgData");
          // The list is presized to the row count, so an empty table produces an empty list rather
          // than null.
          final List<HomeFeedComingChannels> _result = new ArrayList<HomeFeedComingChannels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedComingChannels _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpChannelNumber;
            _tmpChannelNumber = _cursor.getInt(_cursorIndexOfChannelNumber);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<HomeFeedChannelsTrendingEpgData> _tmpChannelEpgData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChannelEpgData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChannelEpgData);
            }
            // The EPG JSON is decoded by the same converter used on write, and a NULL column
            // passes null to it.
            _tmpChannelEpgData = __converters.jsonToListEpgData(_tmp);
            _item = new HomeFeedComingChannels(_tmpId,_tmpChannelNumber,_tmpTitle,_tmpChannelEpgData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, since every
        // invalidation reuses it.
        _statement.release();
      }
    });
  }
}
