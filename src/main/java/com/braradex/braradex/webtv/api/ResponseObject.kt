/*
 * Generic JSON envelope around a list of feed items, with status, error fields and a timestamp.
 */
package com.braradex.braradex.webtv.api

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys through SerializedName.
 */
data class ResponseObject <T> (
        @SerializedName("status_code") val statusCode: Int,
        @SerializedName("error_code") val errorCode: Int,
        @SerializedName("error_description") val errorDescription: String,
        @SerializedName("extra_data") val extraData: String,
        @SerializedName("timestamp") val timestamp: Long,
        @SerializedName("response_object") val response_object: List<T>
)
