/*
 * Declares which activities can be injected. Each @ContributesAndroidInjector method produces a
 * subcomponent for its return type. The two home page activities also install
 * FragmentBuildersModule, so fragment injectors live inside those activity subcomponents.
 */
package com.braradex.braradex.webtv.di

import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectable activities. Both home pages host the injectable fragments.
 */
@Module
abstract class MainActivityModule {

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeMainActivity(): HomePageActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeTvHomePageActivity(): TvHomePageActivity

    /**
     * No modules are listed, so this activity's subcomponent installs no fragment bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeGuidedStepPersonalActivity(): GuidedStepPersonalActivity
}
