package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountInfoDao {

    /**
     * The signed-in user's row: the one written last (a changed email leaves the old row behind
     * until logout clears the table). Null until the first fetch has been saved.
     */
    @Query("SELECT * FROM AccountInfo ORDER BY rowid DESC LIMIT 1")
    fun getAccountInfo(): LiveData<AccountInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(accountInfo: List<AccountInfo>)
}
