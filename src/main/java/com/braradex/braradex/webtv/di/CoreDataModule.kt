/*
 * Provides shared networking pieces: an OkHttp client that sends every request through a logging
 * interceptor and uses two-minute connect, write and read timeouts, plus one Gson instance wrapped
 * in a Retrofit converter factory. The interceptor is created at level NONE, so it logs nothing
 * until that level is raised.
 */
package com.braradex.braradex.webtv.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CoreDataModule {

    /**
     * Not scoped, so each injection builds a separate client with its own connection pool.
     */
    @Provides
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(2, TimeUnit.MINUTES) // connect timeout
            .writeTimeout(2, TimeUnit.MINUTES) // write timeout
            .readTimeout(2, TimeUnit.MINUTES) // read timeout
            .build()
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Singleton
    @Provides
    fun provideGson() = Gson()

    /**
     * Wraps the singleton Gson from provideGson rather than creating a new one.
     */
    @Singleton
    @Provides
    fun provideGsonConverterFactory(gson: Gson) = GsonConverterFactory.create(gson)
}
