/*
 * Room access to stored purchases. Inserting a list replaces rows that clash on a key. The read
 * returns all rows as LiveData, which re-emits after each change to the table.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountPurchasesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPurchases(accountPurchases: List<AccountPurchases>)

    @Query("SELECT * FROM AccountPurchases")
    fun getAccountPurchases(): LiveData<List<AccountPurchases>>
}
