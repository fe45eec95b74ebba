/*
 * Fetches the account's subscriptions from AccountService by passing the service call to
 * getResult, which is inherited from BaseDataSource.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data

import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource

import javax.inject.Inject

class AccountSubscriptionRemote  @Inject constructor(private val service: AccountService) : BaseDataSource() {
    /**
     * It is a suspend function, so callers must run it inside a coroutine.
     */
    suspend fun getAccountSubscriptions() = getResult { service.getAccountSubscription() }
}
