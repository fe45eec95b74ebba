/*
 * Turns a Retrofit Call into a LiveData that starts the request on first activation and posts the
 * outcome as an ApiResponse, whether it succeeds or fails.
 */
package com.braradex.braradex.webtv.mobile_homepage.utils

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit adapter that converts the Call into a LiveData of ApiResponse.
 * The request is enqueued once, when the LiveData first becomes active.
 * @param <R>
</R> */
class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            /**
             * Guards the single enqueue: a Call can run only once, but onActive fires again
             * whenever observers come back.
             */
            private var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // postValue can be called from any thread. Observers that attach later
                            // still receive the last posted value.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
