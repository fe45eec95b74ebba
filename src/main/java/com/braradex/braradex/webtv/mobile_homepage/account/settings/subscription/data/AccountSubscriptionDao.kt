/*
 * Room access to stored subscriptions. A list insert overwrites rows that clash on a key. The
 * query returns every row as LiveData, which updates whenever the table changes.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountSubscriptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSubscriptions(accountSubscription: List<AccountSubscription>)

    @Query("SELECT * FROM AccountSubscription")
    fun getAccountSubscriptions(): LiveData<List<AccountSubscription>>
}
