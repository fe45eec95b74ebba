package com.braradex.braradex.webtv.mobile_homepage.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A parameterized type with one type argument, e.g. Call<Foo> built from ownerType = Call and
 * typeArgument = Foo, for asking Retrofit for the delegate adapter of that type.
 */
class OneArgParameterizedType(
    private val ownerType: Type,
    private val typeArgument: Type
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(typeArgument)

    override fun getRawType(): Type = ownerType

    override fun getOwnerType(): Type? = null

    override fun toString(): String = "${ownerType.typeName}<${typeArgument.typeName}>"
}
