package com.braradex.braradex.webtv.mobile_homepage.utils

import com.braradex.braradex.webtv.api.ApiResponse

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

/**
 * A Retrofit adapter that converts the Call into a Call of ApiResponse.
 */
class ApiResponseCallAdapter<R>(
    /**
     * Gets the return type containing the response body.
     * For example, if the original api return type is Call<Foo>, then this method should return
     * Foo.
     */
    private val bodyType: Type,
    private val delegate: CallAdapter<R, Call<R>>
) : CallAdapter<R, Call<ApiResponse<R>>> {
    /**
     * The delegate produces the Call<R>; wrapping it means the caller sees Call<ApiResponse<R>>.
     */
    override fun adapt(original: Call<R>): Call<ApiResponse<R>> = ApiResponseCall(delegate.adapt(original))

    /**
     * Retrofit picks the body converter from this type, so it is R, not ApiResponse<R>.
     */
    override fun responseType(): Type = bodyType
}
