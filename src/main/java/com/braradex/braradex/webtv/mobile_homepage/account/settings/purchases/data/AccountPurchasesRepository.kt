/*
 * Joins the local dao and the remote source into one LiveData of purchases by handing
 * resultLiveData three lambdas: a dao query, the network call and a save step.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.resultLiveData
import com.braradex.braradex.webtv.data.ErrorHandling

import javax.inject.Inject

class AccountPurchasesRepository
@Inject constructor(
    private val remote: AccountPurchasesRemote,
    private val dao: AccountPurchasesDao
) {

    // The save step writes only response_object from the network result, through
    // insertAllPurchases.
    fun getAccountPurchases(): LiveData<ErrorHandling<List<AccountPurchases>>> = resultLiveData(
        databaseQuery = { dao.getAccountPurchases() },
        networkCall = { remote.getAccountPurchases() },
        saveCallResult = { dao.insertAllPurchases(it.response_object) }
    )

}
