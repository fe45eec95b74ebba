package com.braradex.braradex.webtv.api

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
