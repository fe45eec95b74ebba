/*
 * Passes the repository's subscription result to the UI, and each call asks the repository again
 * instead of keeping a copy in the ViewModel.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui

import androidx.lifecycle.ViewModel

import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRepository

import javax.inject.Inject

class AcccountSubscriptionViewModel @Inject constructor(val repository: AccountSubscriptionRepository): ViewModel() {

    fun getAccountSubscriptions() = repository.getAccountSubscriptionList()
}
