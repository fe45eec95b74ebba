/*
 * Dagger qualifier annotation, kept in class files but not visible at runtime, that separates two
 * bindings of the same type.
 */
package com.braradex.braradex.webtv.di

import javax.inject.Qualifier

@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class MagoAPI
