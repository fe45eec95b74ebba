package com.braradex.braradex.webtv.data

/**
 * State of a [Resource]: loading while the cache is shown and the network call runs, then success
 * or error.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
