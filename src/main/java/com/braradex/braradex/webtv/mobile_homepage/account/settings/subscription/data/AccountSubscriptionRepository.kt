/*
 * Builds the subscription list through resultLiveData from three lambdas: a DAO query, a remote
 * fetch, and a step that stores the fetched data back through the DAO.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data

import com.braradex.braradex.webtv.api.resultLiveData

import javax.inject.Inject

class AccountSubscriptionRepository @Inject constructor(private val dao: AccountSubscriptionDao,
                                                        private val remote: AccountSubscriptionRemote) {
    fun getAccountSubscriptionList() = resultLiveData(
        databaseQuery = { dao.getAccountSubscriptions() },
        networkCall = { remote.getAccountSubscriptions() },
        saveCallResult = { dao.insertAllSubscriptions(it.response_object) }
    )
}
