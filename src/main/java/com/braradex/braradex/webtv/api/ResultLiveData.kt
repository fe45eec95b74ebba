package com.braradex.braradex.webtv.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.braradex.braradex.webtv.data.ErrorHandling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The database is the single source of truth: the screen gets [ErrorHandling.Status.LOADING]
 * first, then every value of the database query as [ErrorHandling.Status.SUCCESS]. The network
 * call runs on the IO dispatcher and its result is only saved into the database, which then
 * emits it. A failed network call emits [ErrorHandling.Status.ERROR] with its message; the next
 * database value replaces it.
 */
fun <T, A> resultLiveData(databaseQuery: () -> LiveData<T>,
                          networkCall: suspend () -> ErrorHandling<A>,
                          saveCallResult: suspend (A) -> Unit): LiveData<ErrorHandling<T>> {
    val result = MediatorLiveData<ErrorHandling<T>>()
    result.value = ErrorHandling.loading()
    val source = databaseQuery.invoke()
    result.addSource(source) { result.value = ErrorHandling.success(it) }

    CoroutineScope(Dispatchers.IO).launch {
        val responseStatus = networkCall.invoke()
        if (responseStatus.status == ErrorHandling.Status.SUCCESS) {
            saveCallResult(responseStatus.data!!)
        } else if (responseStatus.status == ErrorHandling.Status.ERROR) {
            result.postValue(ErrorHandling.error(responseStatus.message!!))
        }
    }
    return result
}
