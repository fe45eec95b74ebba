/*
 * Stores and reads the signed-in account's details in SQLite through Room. insertAll writes rows
 * with INSERT OR REPLACE inside one transaction. getAccountInfo returns a LiveData that reruns its
 * query each time the AccountInfo table changes. Both methods share the database handle given to
 * the constructor, and the insertion adapter compiles its statement against that same handle. The
 * query keeps only the row with the highest rowid, so observers get the newest row, or null while
 * the table is empty.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data;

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
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountInfoDao_Impl implements AccountInfoDao {
  // This database serves both methods: it runs the transactions, the cursor queries and the
  // invalidation tracker that makes the LiveData re-emit.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountInfo> __insertionAdapterOfAccountInfo;

  public AccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds each AccountInfo's seven string fields to the placeholders. Each write
    // through it marks AccountInfo as changed, which triggers observers of getAccountInfo.
    this.__insertionAdapterOfAccountInfo = new EntityInsertionAdapter<AccountInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes an existing row that clashes on a unique key, then inserts the new
        // one. The re-inserted row gets a fresh rowid, so it counts as the newest row for the
        // rowid DESC query.
        return "INSERT OR REPLACE INTO `AccountInfo` (`email`,`firstName`,`lastName`,`address`,`city`,`telephone`,`country`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfo value) {
        // A null field is bound as SQL NULL because bindString does not accept null. Indices 1 to
        // 7 must follow the column order in createQuery.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelephone());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<AccountInfo> accountInfo) {
    // Room checks here that this blocking insert is not made while a suspending transaction is
    // open on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If the second of three rows throws,
    // setTransactionSuccessful never runs, endTransaction rolls back, and none of the three rows
    // stays.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInfo.insert(accountInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AccountInfo> getAccountInfo() {
    // rowid DESC LIMIT 1 keeps only the most recently inserted row, even when older rows for
    // another email are still in the table.
    final String _sql = "SELECT * FROM AccountInfo ORDER BY rowid DESC LIMIT 1";
    // The statement has no bind arguments. It lives as long as the LiveData and is released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to AccountInfo trigger a re-query. False means the callable does not run inside
    // a transaction. Each time the table changes, call() runs again off the main thread and its
    // result is posted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AccountInfo"}, false, new Callable<AccountInfo>() {
      @Override
      public AccountInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the table's column order does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final AccountInfo _result;
          // An empty table yields null rather than an exception, so observers see null until the
          // first row is saved.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            // The arguments must follow the order of AccountInfo's constructor parameters, because
            // every one of them is a String and a swap would still compile.
            _result = new AccountInfo(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpAddress,_tmpCity,_tmpTelephone,_tmpCountry);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query statement is released when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
