/*
 * Runs a suspending Retrofit call and turns it into ErrorHandling. Only a 2xx response with a
 * non-null body counts as success. Any other response, or an exception, is logged and returned as
 * an error.
 */
package com.braradex.braradex.webtv.api

import com.framework.utilityframe.log.log
import com.braradex.braradex.webtv.data.ErrorHandling

import retrofit2.Response

@Suppress("unused")
abstract class BaseDataSource {
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): ErrorHandling<out T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return ErrorHandling.success(body)
            }
            // A 2xx with a null body, such as a 204, also ends up here.
            return error(" ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }
    }

    private fun <T> error(message: String): ErrorHandling<T> {
        log.e(message)
        return ErrorHandling.error("Network call has failed for a following reason: $message")
    }
}
