/*
 * Lets Retrofit methods return LiveData<ApiResponse<Foo>> by handing back a LiveDataCallAdapter
 * built with Foo. It returns null for non-LiveData types so that other factories are tried.
 */
package com.braradex.braradex.webtv.mobile_homepage.utils

import androidx.lifecycle.LiveData

import com.braradex.braradex.webtv.api.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

import com.braradex.braradex.webtv.mobile_homepage.utils.LiveDataCallAdapter

/**
 * This adapter adapts the responses from the webservice into LiveData forms.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null

        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawType = getRawType(observableType)
        // LiveData of anything but a parameterized ApiResponse throws instead of returning null,
        // so no later factory gets a chance.
        if (rawType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }

        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
