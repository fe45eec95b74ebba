package com.braradex.braradex.webtv.data

/**
 * Result of a remote call (BaseDataSource.getResult) or of a cached query fed by one
 * (resultLiveData): a status, the data on success and the error message on failure.
 */
data class ErrorHandling<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): ErrorHandling<T> {
            return ErrorHandling(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String, data: T? = null): ErrorHandling<T> {
            return ErrorHandling(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): ErrorHandling<T> {
            return ErrorHandling(Status.LOADING, data, null)
        }
    }
}
