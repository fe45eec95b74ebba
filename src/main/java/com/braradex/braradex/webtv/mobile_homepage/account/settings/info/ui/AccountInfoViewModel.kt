package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import javax.inject.Inject

class AccountInfoViewModel @Inject constructor(
    private val repository: AccountInfoRepository
) : ViewModel() {
    fun getAccountInfo(): LiveData<ErrorHandling<AccountInfo>> = repository.getAccountInfo()
    /**
     * Runs in viewModelScope, so the save is cancelled when this view model is cleared. The
     * returned Job lets callers wait on it or cancel it.
     */
    fun setAccountInfo(data: AccountInfo, params: HashMap<String, String>): Job = viewModelScope.launch {
        repository.setAccountInfo(data, params)
    }
}
