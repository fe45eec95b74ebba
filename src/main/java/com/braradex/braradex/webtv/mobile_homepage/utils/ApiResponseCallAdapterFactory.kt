package com.braradex.braradex.webtv.mobile_homepage.utils

import com.braradex.braradex.webtv.api.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Returns a call adapter for Retrofit if its return type is a Call of ApiResponse.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Returning null lets Retrofit try the next registered factory.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // 1. make sure the return type is a retrofit call
        if (returnType !is ParameterizedType) return null

        if (returnType.rawType != Call::class.java) return null

        // 2. The BodyType -> Api<BodyType>
        val bodyType = returnType.actualTypeArguments.firstOrNull() ?: return null

        // For Call<ApiResponse<Foo>>, bodyType is ApiResponse<Foo> and genericActualType is Foo. A
        // bodyType other than ApiResponse<Foo> is left to other factories.
        if ((bodyType as? ParameterizedType)?.rawType != ApiResponse::class.java) return null
        val genericActualType = (bodyType as? ParameterizedType)
            ?.actualTypeArguments
            ?.firstOrNull() ?: return null

        // 3. find the delegate adapter that will provide Call<BodyType> from the actual API request, in short
        // find a way to provide Call<Foo>
        val typeArgument = OneArgParameterizedType(
            ownerType = Call::class.java,
            typeArgument = genericActualType
        )

        // The CallAdapter knows how to map a function call outcome to a custom type Call
        val delegate = retrofit.callAdapter(typeArgument, annotations) ?: return null

        // The cast is unchecked because Foo is only known at runtime as a Type.
        @Suppress("UNCHECKED_CAST")
        return ApiResponseCallAdapter(genericActualType, delegate as CallAdapter<Any, Call<Any>>)
    }
}
