/*
 * Wraps each account endpoint of the injected AccountService in a suspend function, which passes
 * the service call as a lambda to the inherited getResult and returns the outcome as
 * ErrorHandling. No state is kept between calls, so they can be made in any order. Parameter maps
 * go to the service exactly as the caller built them.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.ui

import com.google.gson.JsonObject
import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.BaseDataSource
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSettingsObject
import java.util.HashMap
import javax.inject.Inject

class AccountRemote @Inject constructor(private val accountService: AccountService) : BaseDataSource() {
    suspend fun logOutRemote(): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.logout() }
    }

    suspend fun setPassword(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.setAccountPassword(params) }
    }

    /**
     * Notification settings take Int values, unlike the String maps that the other setters send.
     */
    suspend fun setNotifications(params: HashMap<String, Int>): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.setAccountNotification(params) }
    }

    suspend fun resetPassword(): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.resetPassword() }
    }

    suspend fun setAdultChannels(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.setAdultChannels(params) }
    }

    suspend fun setPin(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return getResult { accountService.setPin(params) }
    }

    /**
     * setPlayer and getAccountSettings yield a UserSettingsObject payload, while every other call
     * here yields a raw JsonObject.
     */
    suspend fun setPlayer(params: HashMap<String, String>): ErrorHandling<ResponseObject<UserSettingsObject>> {
        return getResult { accountService.setPlayer(params) }
    }

    suspend fun getAccountSettings(): ErrorHandling<ResponseObject<UserSettingsObject>> {
        return getResult { accountService.getAccountSettings() }
    }
}
