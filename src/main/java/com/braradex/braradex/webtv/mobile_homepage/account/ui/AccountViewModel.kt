/*
 * Gives the account screens a single entry point to AccountRemote. Most suspend functions pass
 * their arguments straight through and return the ErrorHandling result unchanged, so callers must
 * check its status themselves. The two logout functions run on their own IO coroutine instead.
 * Only after a SUCCESS status do they clear stored login data and all database tables, then open
 * MainActivity.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.braradex.braradex.webtv.MainActivity
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.AppDatabase
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSettingsObject
import com.braradex.braradex.webtv.util.PrefsHelper
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(private val remoteSource: AccountRemote) : ViewModel() {
    /**
     * Returns the launched Job. The scope is created for each call, so the Job is not cancelled
     * with this ViewModel. On any status other than SUCCESS, nothing is cleared and no screen
     * opens. Login data and tables are both wiped before MainActivity is started.
     */
    fun logOut(context: Context) = CoroutineScope(Dispatchers.IO).launch {
        val result = remoteSource.logOutRemote()
        if (result.status == ErrorHandling.Status.SUCCESS) {
            PrefsHelper.getInstance().clearLoginData()
            AppDatabase.getDbInstance(context).clearAllTables()
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Follows the same sequence as logOut, but takes an Activity and uses it both as the database
     * context and to start MainActivity.
     */
    fun logOutTv(activity: Activity) = CoroutineScope(Dispatchers.IO).launch {
        val result = remoteSource.logOutRemote()
        if (result.status == ErrorHandling.Status.SUCCESS) {
            PrefsHelper.getInstance().clearLoginData()
            AppDatabase.getDbInstance(activity).clearAllTables()
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    /**
     * From here down, each function forwards to the matching AccountRemote call, so params and
     * results pass between caller and remote source unchanged.
     */
    suspend fun setPassword(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return remoteSource.setPassword(params)
    }

    suspend fun setNotifications(params: HashMap<String, Int>): ErrorHandling<ResponseObject<JsonObject>> {
        return remoteSource.setNotifications(params)
    }

    suspend fun resetPassword(): ErrorHandling<ResponseObject<JsonObject>> {
        return remoteSource.resetPassword()
    }

    suspend fun setAdultChannels(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return remoteSource.setAdultChannels(params)
    }

    suspend fun setPin(params: HashMap<String, String>): ErrorHandling<ResponseObject<JsonObject>> {
        return remoteSource.setPin(params)
    }

    suspend fun setPlayer(params: HashMap<String, String>): ErrorHandling<ResponseObject<UserSettingsObject>> {
        return remoteSource.setPlayer(params)
    }

    suspend fun getAccountSettings(): ErrorHandling<ResponseObject<UserSettingsObject>> {
        return remoteSource.getAccountSettings()
    }
}
