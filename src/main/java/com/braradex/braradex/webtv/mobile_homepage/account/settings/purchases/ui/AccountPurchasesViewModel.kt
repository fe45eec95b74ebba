/*
 * Exposes the purchases LiveData to the UI by delegating to the injected repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRepository

import javax.inject.Inject

class AccountPurchasesViewModel
@Inject constructor(
    private val repository: AccountPurchasesRepository
): ViewModel() {

    // Nothing is cached here; each call goes to the repository again, so a screen should observe
    // the returned LiveData once.
    fun getAccountPurchases(): LiveData<ErrorHandling<List<AccountPurchases>>> = repository.getAccountPurchases()

}
