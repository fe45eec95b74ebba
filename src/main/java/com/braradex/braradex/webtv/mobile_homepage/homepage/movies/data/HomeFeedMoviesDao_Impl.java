/*
 * Room-backed HomeFeedMoviesDao over the HomeFeedMovies table. The constructor prepares two
 * things: an insert adapter that overwrites rows with conflicting keys, and a reusable DELETE
 * statement. insertAll and deleteMovies each run in their own transaction. getHomeFeedMovies
 * returns LiveData whose query runs again whenever the invalidation tracker reports a change to
 * HomeFeedMovies, so writes made through this DAO reach active observers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeedMoviesDao_Impl implements HomeFeedMoviesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedMovies> __insertionAdapterOfHomeFeedMovies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMovies;

  public HomeFeedMoviesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedMovies = new EntityInsertionAdapter<HomeFeedMovies>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists instead of failing. Placeholders 1
        // to 4 map to idd, id, title and posterPath, matching bind below.
        return "INSERT OR REPLACE INTO `HomeFeedMovies` (`idd`,`id`,`title`,`posterPath`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedMovies value) {
        stmt.bindLong(1, value.getIdd());
        stmt.bindLong(2, value.getId());
        // Title and poster path can be null, so they go through bindNull rather than bindString.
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
    this.__preparedStmtOfDeleteMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeFeedMovies";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedMovies> homeFeedMovies) {
    // Keeps this blocking method from running inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and none are kept.
      __insertionAdapterOfHomeFeedMovies.insert(homeFeedMovies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMovies() {
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared pool. It is released in finally so later calls can reuse
    // it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMovies.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeFeedMovies>> getHomeFeedMovies() {
    final String _sql = "SELECT * FROM HomeFeedMovies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false. The callable runs each time the HomeFeedMovies table is invalidated
    // while the LiveData has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedMovies"}, false, new Callable<List<HomeFeedMovies>>() {
      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is collected, because the LiveData
        // may run it many times.
        _statement.release();
      }

      @Override
      public List<HomeFeedMovies> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name on each run. A missing column throws instead of
          // returning -1.
          final int _cursorIndexOfIdd = CursorUtil.getColumnIndexOrThrow(_cursor, "idd");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
          // The list is presized to the row count. With no rows the loop is skipped and an empty
          // list, not null, is returned.
          final List<HomeFeedMovies> _result = new ArrayList<HomeFeedMovies>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedMovies _item;
            final int _tmpIdd;
            _tmpIdd = _cursor.getInt(_cursorIndexOfIdd);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPosterPath;
            _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
            _item = new HomeFeedMovies(_tmpIdd,_tmpId,_tmpTitle,_tmpPosterPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
