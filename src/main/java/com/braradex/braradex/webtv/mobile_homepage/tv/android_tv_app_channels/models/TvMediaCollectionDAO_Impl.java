/*
 * Runs the two writes of TvMediaCollectionDAO against the tv_media_collections table of the given
 * Room database. insert binds a collection's three fields into an INSERT OR REPLACE statement, so
 * saving an id that is already stored overwrites that row. truncate empties the table through a
 * shared prepared DELETE, and each write runs in its own transaction.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TvMediaCollectionDAO_Impl implements TvMediaCollectionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TvMediaCollection> __insertionAdapterOfTvMediaCollection;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TvMediaCollectionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTvMediaCollection = new EntityInsertionAdapter<TvMediaCollection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tv_media_collections` (`id`,`title`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvMediaCollection value) {
        // Positions 1 to 3 follow the query's column list: id, title, description. A null field is
        // bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_media_collections";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TvMediaCollection collection) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must come before endTransaction for the insert to commit. If the
    // insert throws, the finally block ends the transaction without it and the write is rolled
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTvMediaCollection.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
