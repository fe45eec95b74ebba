package com.braradex.braradex.webtv.api

/**
 * Separate class for HTTP 204 responses (or a successful response without a body), so that
 * ApiSuccessResponse can hold a non-null body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
