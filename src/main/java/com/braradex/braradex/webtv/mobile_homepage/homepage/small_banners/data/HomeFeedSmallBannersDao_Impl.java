/*
 * Room data access object for the HomeFeedSmallBanners table. insertAll writes a list of banners
 * through a prepared INSERT OR REPLACE statement inside one transaction. getHomeFeedSmallBanners
 * returns LiveData that reruns a SELECT of all rows whenever Room's invalidation tracker reports
 * the table changed. Both methods share the RoomDatabase passed in, so writes from insertAll
 * trigger a reload for active observers.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeFeedSmallBannersDao_Impl implements HomeFeedSmallBannersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFeedSmallBanners> __insertionAdapterOfHomeFeedSmallBanners;

  public HomeFeedSmallBannersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares the insert query once and calls bind for each entity to fill the four
    // placeholders.
    this.__insertionAdapterOfHomeFeedSmallBanners = new EntityInsertionAdapter<HomeFeedSmallBanners>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes with an existing one on a unique or primary key
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `HomeFeedSmallBanners` (`id`,`name`,`imgUrl`,`link`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeFeedSmallBanners value) {
        stmt.bindLong(1, value.getId());
        // Placeholder indices are 1-based and follow the column order in the query. Null strings
        // are bound as SQL NULL.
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
  public void insertAll(final List<HomeFeedSmallBanners> homeFeedSmallBanners) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if every row inserts. Otherwise endTransaction
    // rolls back the whole list, so a partial batch is never kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeFeedSmallBanners.insert(homeFeedSmallBanners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeFeedSmallBanners>> getHomeFeedSmallBanners() {
    final String _sql = "SELECT * FROM HomeFeedSmallBanners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker what to watch, and false runs the query outside a
    // transaction. The callable runs whenever the LiveData is active and the table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HomeFeedSmallBanners"}, false, new Callable<List<HomeFeedSmallBanners>>() {
      @Override
      public List<HomeFeedSmallBanners> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          // Columns are found by name and a missing one throws. An empty table yields an empty
          // list.
          final List<HomeFeedSmallBanners> _result = new ArrayList<HomeFeedSmallBanners>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeFeedSmallBanners _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item = new HomeFeedSmallBanners(_tmpId,_tmpName,_tmpImgUrl,_tmpLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
