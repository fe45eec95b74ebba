/*
 * Room-backed HomeFeedMoviesPausedDao over the HomeFeedMoviesPaused table, which holds id, title,
 * backdrop path, resume position and percentage position. The constructor prepares two things: an
 * insert adapter that overwrites conflicting rows, and a reusable DELETE statement. insertAll and
 * deletePausedMovies each run in their own transaction. getHomeFeedMoviesPaused returns LiveData
 * that runs the SELECT again whenever the invalidation tracker reports a change to that table, so
 * active observers see every write made through this DAO.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data;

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
public final class HomeFeedMoviesPausedDao_Impl implements HomeFeedMoviesPausedDao {
  private final RoomDatabase __db;

  // Room builds the SQL for this adapter once and reuses it for every element inserted.
  private final EntityInsertionAdapter<HomeFeedMoviesPaused> __insertionAdapterOfHomeFeedMoviesPaused;

  private final SharedSQLiteStatement __preparedStmtOfDeletePausedMovies;

  public HomeFeedMoviesPausedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedMoviesPaused = new EntityInsertionAdapter<HomeFeedMoviesPaused>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same key instead of failing. Placeholders
        // 1 to 5 follow the column order listed here, and bind below must keep it.
        return "INSERT OR REPLACE INTO `HomeFeedMoviesPaused` (`id`,`title`,`backdropPath`,`resumePosition`,`percentagePosition`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedMoviesPaused value) {
        stmt.bindLong(1, value.getId());
        // Title and backdrop path are the only nullable columns and are bound as SQL NULL when
        // absent.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBackdropPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackdropPath());
        }
        // Both positions are always bound as numbers and never take a null branch.
        stmt.bindLong(4, value.getResumePosition());
        stmt.bindLong(5, value.getPercentagePosition());
      }
    };
    this.__preparedStmtOfDeletePausedMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeFeedMoviesPaused";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedMoviesPaused> homeFeedMoviesPaused) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. An exception before setTransactionSuccessful
      // rolls back every row in the batch.
      __insertionAdapterOfHomeFeedMoviesPaused.insert(homeFeedMoviesPaused);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePausedMovies() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from a shared pool before the transaction starts. It goes back to the
    // pool in finally after endTransaction, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePausedMovies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePausedMovies.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeFeedMoviesPaused>> getHomeFeedMoviesPaused() {
    final String _sql = "SELECT * FROM HomeFeedMoviesPaused";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name ties the LiveData to invalidations of HomeFeedMoviesPaused. The
    // callable runs again after each change while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedMoviesPaused"}, false, new Callable<List<HomeFeedMoviesPaused>>() {
      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, since the LiveData may
        // call it repeatedly.
        _statement.release();
      }

      @Override
      public List<HomeFeedMoviesPaused> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are resolved by name once per run, so a renamed or missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
          final int _cursorIndexOfResumePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "resumePosition");
          final int _cursorIndexOfPercentagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagePosition");
          // Presized to the row count. If there are no rows, an empty list is returned.
          final List<HomeFeedMoviesPaused> _result = new ArrayList<HomeFeedMoviesPaused>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedMoviesPaused _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBackdropPath;
            _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
            final int _tmpResumePosition;
            // Positions are written with bindLong but read with getInt, so stored values are
            // expected to fit in an int.
            _tmpResumePosition = _cursor.getInt(_cursorIndexOfResumePosition);
            final int _tmpPercentagePosition;
            _tmpPercentagePosition = _cursor.getInt(_cursorIndexOfPercentagePosition);
            _item = new HomeFeedMoviesPaused(_tmpId,_tmpTitle,_tmpBackdropPath,_tmpResumePosition,_tmpPercentagePosition);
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
