/*
 * Fetches and updates account info through AccountService. Each suspend call is wrapped in
 * getResult from BaseDataSource, so callers receive an ErrorHandling result instead of a raw
 * response.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data

import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import java.util.HashMap
import javax.inject.Inject

class AccountInfoRemote @Inject constructor(private val service: AccountService) : BaseDataSource() {

    suspend fun fetchAccountInfo(): ErrorHandling<ResponseObject<AccountInfo>> =
        getResult { service.getAccountInfo() }

    /**
     * The params map is forwarded to the service as given.
     */
    suspend fun setAccountInfo(params: HashMap<String, String>): ErrorHandling<ResponseObject<AccountInfo>> =
        getResult { service.setAccountInfo(params) }
}
