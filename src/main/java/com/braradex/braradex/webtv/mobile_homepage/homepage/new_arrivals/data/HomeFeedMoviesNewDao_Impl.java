/*
 * Implements the new-arrivals DAO on Room for the home_feed_movies_new table. A prepared insert
 * adapter writes lists with INSERT OR REPLACE. An update adapter rewrites one row matched by id
 * from a suspending call. The read builds a LiveData that re-queries the whole table each time
 * Room's invalidation tracker reports a change to it. The five columns appear in the same order in
 * both statements, both bind methods and the cursor mapping, and these must stay in step.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeFeedMoviesNewDao_Impl implements HomeFeedMoviesNewDao {
  private final RoomDatabase __db;

  // Bind positions follow the column list in the SQL: 1 id, 2 title, 3 releaseDate, 4
  // backdropPath, 5 watched.
  private final EntityInsertionAdapter<HomeFeedMoviesNew> __insertionAdapterOfHomeFeedMoviesNew;

  private final EntityDeletionOrUpdateAdapter<HomeFeedMoviesNew> __updateAdapterOfHomeFeedMoviesNew;

  public HomeFeedMoviesNewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeFeedMoviesNew = new EntityInsertionAdapter<HomeFeedMoviesNew>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_feed_movies_new` (`id`,`title`,`releaseDate`,`backdropPath`,`watched`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedMoviesNew value) {
        stmt.bindLong(1, value.getId());
        // A null title is stored as SQL NULL rather than being passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReleaseDate());
        }
        if (value.getBackdropPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackdropPath());
        }
        stmt.bindLong(5, value.getWatched());
      }
    };
    this.__updateAdapterOfHomeFeedMoviesNew = new EntityDeletionOrUpdateAdapter<HomeFeedMoviesNew>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement with an exception instead of
        // replacing the row. An id with no stored row updates nothing and raises no error.
        return "UPDATE OR ABORT `home_feed_movies_new` SET `id` = ?,`title` = ?,`releaseDate` = ?,`backdropPath` = ?,`watched` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedMoviesNew value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReleaseDate());
        }
        if (value.getBackdropPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackdropPath());
        }
        stmt.bindLong(5, value.getWatched());
        // Parameter 6 is the WHERE id, so the row is found by its primary key. Parameter 1 writes
        // the same id back, leaving the key unchanged.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<HomeFeedMoviesNew> homeFeedMoviesMoviesNew) {
    // Rejects a call made from a coroutine context that carries a suspending Room transaction of
    // this database.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back. An empty list commits nothing, and a
    // null element fails in bind on getId.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedMoviesNew.insert(homeFeedMoviesMoviesNew);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final HomeFeedMoviesNew homeFeedMoviesMoviesNew,
      final Continuation<? super Unit> continuation) {
    // Runs the update on Room's transaction executor inside a transaction (the true flag), and
    // suspends the caller until it finishes, returning Unit or rethrowing the failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but that count is discarded, so a missing
          // row goes unnoticed.
          __updateAdapterOfHomeFeedMoviesNew.handle(homeFeedMoviesMoviesNew);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<HomeFeedMoviesNew>> getHomeFeedNewArrivals() {
    final String _sql = "SELECT * FROM home_feed_movies_new";
    // The query takes no arguments, hence 0 bind slots. The statement is acquired once and reused
    // on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only home_feed_movies_new; false means the callable is not wrapped in a
    // transaction. The callable runs again on each invalidation while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"home_feed_movies_new"}, false, new Callable<List<HomeFeedMoviesNew>>() {
      @Override
      public List<HomeFeedMoviesNew> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<HomeFeedMoviesNew> _result = new ArrayList<HomeFeedMoviesNew>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedMoviesNew _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // String columns are null-checked so that a stored NULL becomes a null field. The int
            // columns id and watched are read without a check.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpBackdropPath;
            if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
              _tmpBackdropPath = null;
            } else {
              _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
            }
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            // The arguments follow the entity constructor's order: id, title, releaseDate,
            // backdropPath, watched.
            _item = new HomeFeedMoviesNew(_tmpId,_tmpTitle,_tmpReleaseDate,_tmpBackdropPath,_tmpWatched);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is garbage-collected,
        // which means after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps to an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
