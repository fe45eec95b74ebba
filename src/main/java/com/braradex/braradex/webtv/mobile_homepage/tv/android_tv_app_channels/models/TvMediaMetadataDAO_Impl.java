/*
 * Carries out the TvMediaMetadataDAO operations on the tv_media_metadata table. The constructor
 * builds one insertion adapter and two shared delete statements. Each public method runs its
 * statement in its own transaction, which commits only if the statement returns without throwing.
 * Uri fields pass through Converters before they are bound.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braradex.braradex.webtv.data.Converters;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TvMediaMetadataDAO_Impl implements TvMediaMetadataDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TvMediaMetadata> __insertionAdapterOfTvMediaMetadata;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCollection;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TvMediaMetadataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered in the order of the column list in createQuery, so bind must use
    // the same indices: id is 1, parent 2, and so on up to lastWatchedPosition at 9.
    this.__insertionAdapterOfTvMediaMetadata = new EntityInsertionAdapter<TvMediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that collides with the new one on a unique or primary key,
        // then inserts, so writing the same program again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `tv_media_metadata` (`id`,`parent`,`title`,`description`,`intent`,`image`,`itemNumber`,`mediaCategory`,`lastWatchedPosition`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvMediaMetadata value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp;
        // The Uri is converted to a string, and a null result binds NULL.
        _tmp = __converters.uriToString(value.getIntent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.uriToString(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Whole-number fields bind as long; for example, an itemNumber of 3 goes in as 3L at index
        // 7.
        stmt.bindLong(7, value.getItemNumber());
        stmt.bindLong(8, value.getMediaCategory());
        stmt.bindLong(9, value.getLastWatchedPosition());
      }
    };
    this.__preparedStmtOfDeleteByCollection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_media_metadata WHERE parent = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_media_metadata";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TvMediaMetadata metadata) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTvMediaMetadata.insert(metadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCollection(final String collection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCollection.acquire();
    int _argIndex = 1;
    // A null collection binds NULL, and since parent = NULL is never true in SQL, such a call
    // deletes nothing.
    if (collection == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collection);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the shared statement is handed back even
      // when the delete fails.
      __preparedStmtOfDeleteByCollection.release(_stmt);
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // Removes the rows of every collection, whereas deleteByCollection removes one parent's
      // rows.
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
