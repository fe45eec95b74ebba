/*
 * Stores and reads AccountSubscription rows through Room. Writes go through an insertion adapter
 * whose SQL replaces any existing row with a conflicting key, all inside one transaction per list.
 * Reads return a LiveData that reruns the SELECT whenever the invalidation tracker reports a
 * change to the AccountSubscription table. Both paths map the three text columns startDate,
 * endDate and packageName, carrying SQL NULL to Java null and back.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountSubscriptionDao_Impl implements AccountSubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountSubscription> __insertionAdapterOfAccountSubscription;

  public AccountSubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountSubscription = new EntityInsertionAdapter<AccountSubscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountSubscription` (`startDate`,`endDate`,`packageName`) VALUES (?,?,?)";
      }

      // Parameter indexes 1 to 3 follow the column order in the INSERT text, so changing one
      // without the other would write values into the wrong columns; null getters bind SQL NULL
      // because bindString rejects null.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountSubscription value) {
        if (value.getStartDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndDate());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
      }
    };
  }

  @Override
  public void insertAllSubscriptions(final List<AccountSubscription> accountSubscription) {
    // Fails fast if called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row from this call is rolled back; an empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSubscription.insert(accountSubscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AccountSubscription>> getAccountSubscriptions() {
    final String _sql = "SELECT * FROM AccountSubscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction; the Callable is rerun while the
    // LiveData is active whenever the table changes, delivering a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AccountSubscription"}, false, new Callable<List<AccountSubscription>>() {
      @Override
      public List<AccountSubscription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<AccountSubscription> _result = new ArrayList<AccountSubscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountSubscription _item;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new AccountSubscription(_tmpStartDate,_tmpEndDate,_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query is reused on every recompute, so it goes back to Room's pool only when
      // this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
