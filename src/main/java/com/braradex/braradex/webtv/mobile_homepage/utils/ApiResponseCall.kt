/*
 * Wraps a Retrofit Call so that, through enqueue, every outcome reaches the caller as a successful
 * Response holding an ApiResponse made by ApiResponse.create. The other Call methods forward to
 * the wrapped call, and clone wraps a clone of it so the copy behaves the same way.
 */
package com.braradex.braradex.webtv.mobile_homepage.utils

import com.braradex.braradex.webtv.api.ApiResponse

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCall<T>(
    private val delegate: Call<T>
) : Call<ApiResponse<T>> {

    override fun enqueue(realCallback: Callback<ApiResponse<T>>) {
        return delegate.enqueue(object : Callback<T> {
            // A thrown failure goes to realCallback.onResponse as well, so enqueue never calls
            // onFailure.
            override fun onFailure(call: Call<T>, error: Throwable) {
                realCallback.onResponse(
                    this@ApiResponseCall,
                    Response.success(ApiResponse.create(error))
                )
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                realCallback.onResponse(
                    this@ApiResponseCall,
                    Response.success(ApiResponse.create(response))
                )
            }

        })
    }

    override fun isExecuted() = delegate.isExecuted

    override fun clone() = ApiResponseCall(delegate.clone())

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Unlike enqueue, an exception thrown by delegate.execute propagates to the caller.
     */
    override fun execute(): Response<ApiResponse<T>> = Response.success(
        ApiResponse.create(delegate.execute())
    )

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

}
