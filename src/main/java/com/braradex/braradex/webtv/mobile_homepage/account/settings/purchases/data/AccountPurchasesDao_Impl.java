/*
 * Writes and reads AccountPurchases rows in a Room database. Inserts go through one
 * EntityInsertionAdapter inside a single transaction, so a list is stored whole or not at all.
 * Reads return LiveData that reruns the SELECT whenever the AccountPurchases table is invalidated.
 * Both paths use the same five columns in the same order, so bind indexes and constructor
 * arguments must stay in step with the entity.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data;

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

public final class AccountPurchasesDao_Impl implements AccountPurchasesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountPurchases> __insertionAdapterOfAccountPurchases;

  public AccountPurchasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountPurchases = new EntityInsertionAdapter<AccountPurchases>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing one overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `AccountPurchases` (`saleDate`,`username`,`distributorName`,`comboName`,`comboDuration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountPurchases value) {
        // Fields are bound by position 1 to 5 in the column order above. A null is bound as SQL
        // NULL, since bindString does not accept null.
        if (value.getSaleDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSaleDate());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getDistributorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistributorName());
        }
        if (value.getComboName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComboName());
        }
        if (value.getComboDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComboDuration());
        }
      }
    };
  }

  @Override
  public void insertAllPurchases(final List<AccountPurchases> accountPurchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountPurchases.insert(accountPurchases);
      // If insert throws, this line is skipped and endTransaction rolls back the whole list. An
      // empty list commits no rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AccountPurchases>> getAccountPurchases() {
    final String _sql = "SELECT * FROM AccountPurchases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on each invalidation of the AccountPurchases table, and each new
    // list is delivered to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AccountPurchases"}, false, new Callable<List<AccountPurchases>>() {
      @Override
      public List<AccountPurchases> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by name once per run, so the column order of SELECT * does not
          // matter. A missing column throws.
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDate");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfComboName = CursorUtil.getColumnIndexOrThrow(_cursor, "comboName");
          final int _cursorIndexOfComboDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "comboDuration");
          // The list is presized to the row count. An empty table gives an empty list, not null.
          final List<AccountPurchases> _result = new ArrayList<AccountPurchases>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountPurchases _item;
            final String _tmpSaleDate;
            _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpDistributorName;
            _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            final String _tmpComboName;
            _tmpComboName = _cursor.getString(_cursorIndexOfComboName);
            final String _tmpComboDuration;
            _tmpComboDuration = _cursor.getString(_cursorIndexOfComboDuration);
            // Arguments follow the constructor order: saleDate, username, distributorName,
            // comboName, comboDuration. getString gives null for NULL cells.
            _item = new AccountPurchases(_tmpSaleDate,_tmpUsername,_tmpDistributorName,_tmpComboName,_tmpComboDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only at finalization, because the LiveData may rerun the same
        // query many times.
        _statement.release();
      }
    });
  }
}
