package com.braradex.braradex.webtv.api

import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error.message ?: "unknown error")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 204 or a missing body is reported as empty rather than success, so a success
                // built here never carries a null body.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                // Falls back from the error body text to the HTTP reason phrase, then to "unknown
                // error".
                var msg = response.errorBody()?.string()
                if (msg.isNullOrEmpty()) {
                    msg = response.message()
                }
                ApiErrorResponse(msg ?: "unknown error")
            }
        }
    }
}
