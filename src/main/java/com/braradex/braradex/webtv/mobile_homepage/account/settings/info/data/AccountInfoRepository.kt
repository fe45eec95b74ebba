/*
 * Gives the UI account info from the local dao, refreshed from the network, and sends edits to the
 * server before storing them locally. Reads go through resultLiveData, while writes call the
 * remote first and touch the dao only after the call succeeds.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data

import androidx.lifecycle.LiveData
import com.braradex.braradex.webtv.api.resultLiveData
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.mobile_homepage.account.settings.succeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountInfoRepository @Inject constructor(
    private val remote: AccountInfoRemote,
    private val dao: AccountInfoDao
) {

  /**
   * saveCallResult stores the response_object of a fetched response through insertAll.
   */
  fun getAccountInfo(): LiveData<ErrorHandling<AccountInfo>> = resultLiveData(
      databaseQuery = { dao.getAccountInfo() },
      networkCall = { remote.fetchAccountInfo() },
      saveCallResult = { dao.insertAll(it.response_object) }
  )

  /**
   * The server receives params; once it accepts them, the local row is replaced with accountInfo,
   * so both should describe the same edit.
   */
  suspend fun setAccountInfo(accountInfo: AccountInfo, params: HashMap<String, String>) {
    // On failure the local row is left as it was, so the cache never holds an edit the server
    // refused.
    if (!remote.setAccountInfo(params).succeeded()) return
    // The dao write runs on Dispatchers.IO rather than on the caller's dispatcher.
    withContext(Dispatchers.IO) { dao.insertAll(listOf(accountInfo)) }
  }

}
