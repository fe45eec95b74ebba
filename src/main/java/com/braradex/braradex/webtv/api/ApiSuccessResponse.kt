package com.braradex.braradex.webtv.api

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
