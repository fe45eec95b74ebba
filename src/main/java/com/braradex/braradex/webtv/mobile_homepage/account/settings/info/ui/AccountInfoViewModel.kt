package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

class AccountInfoViewModel @Inject constructor(
    private val repository: AccountInfoRepository
) : ViewModel() {
    fun getAccountInfo(): LiveData<ErrorHandling<AccountInfo>> = repository.getAccountInfo()
    /**
     * Runs in viewModelScope, but the save goes on when this view model is cleared, as the screen
     * closes right after starting it. The returned Job lets callers wait on it.
     */
    fun setAccountInfo(data: AccountInfo, params: HashMap<String, String>): Job = viewModelScope.launch {
        withContext(NonCancellable) { repository.setAccountInfo(data, params) }
    }
}
