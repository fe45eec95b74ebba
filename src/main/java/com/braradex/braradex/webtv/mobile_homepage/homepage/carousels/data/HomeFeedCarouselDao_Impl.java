/*
 * Stores and reads home-feed carousels in SQLite through Room. insertAll writes each carousel's
 * type and title with INSERT OR REPLACE in one transaction. getAllCarousels returns a LiveData
 * that re-queries every time the HomeFeedCarousel table changes, so inserts reach observers
 * without a new call.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data;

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
public final class HomeFeedCarouselDao_Impl implements HomeFeedCarouselDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedCarousel> __insertionAdapterOfHomeFeedCarousel;

  public HomeFeedCarouselDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds type, then title, to the two placeholders. Writes through it mark
    // HomeFeedCarousel as changed for the LiveData.
    this.__insertionAdapterOfHomeFeedCarousel = new EntityInsertionAdapter<HomeFeedCarousel>(__db) {
      @Override
      public String createQuery() {
        // A carousel that clashes on a unique key replaces the stored row, so reloading the feed
        // does not fail on duplicates.
        return "INSERT OR REPLACE INTO `HomeFeedCarousel` (`type`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedCarousel value) {
        // A null type or title is bound as SQL NULL because bindString does not accept null.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedCarousel> homeFeedCarousel) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedCarousel.insert(homeFeedCarousel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeFeedCarousel>> getAllCarousels() {
    // With no ORDER BY, the carousels come back in SQLite's own order.
    final String _sql = "select * from HomeFeedCarousel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only HomeFeedCarousel changes trigger a reload. Each reload runs call() off the main thread
    // and posts the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedCarousel"}, false, new Callable<List<HomeFeedCarousel>>() {
      @Override
      public List<HomeFeedCarousel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is pre-sized to the row count. An empty table returns an empty list rather
          // than null.
          final List<HomeFeedCarousel> _result = new ArrayList<HomeFeedCarousel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedCarousel _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Type comes before title in the constructor, the same order as the columns.
            _item = new HomeFeedCarousel(_tmpType,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both columns are plain strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
