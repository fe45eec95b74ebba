/*
 * Declares the singleton-scoped graph assembled from the four listed modules; it is built through
 * Builder, and its single entry point injects the application.
 */
package com.braradex.braradex.webtv.di

import android.app.Application
import com.braradex.braradex.webtv.BraradexApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        AppModule::class,
        MainActivityModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * The Application given here becomes injectable in the graph, for example as the app
         * argument that provideDb receives.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(braradexApplication: BraradexApplication)
}
