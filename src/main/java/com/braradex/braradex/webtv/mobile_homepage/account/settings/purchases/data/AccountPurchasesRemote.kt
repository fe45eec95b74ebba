/*
 * Fetches the account's purchases from AccountService for the repository, wrapping the raw service
 * call in ErrorHandling through getResult inherited from BaseDataSource.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data

import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling

import javax.inject.Inject

class AccountPurchasesRemote
@Inject constructor(
    private val service: AccountService
) : BaseDataSource(){

    // Suspending, so it has to be called from a coroutine.
    suspend fun getAccountPurchases(): ErrorHandling<ResponseObject<AccountPurchases>> {
        return getResult { service.getAccountPurchases() }
    }

}
