/*
 * Registers Dagger-Android injectors for sixteen fragments, covering the home feed, the TV rows
 * and guided step, account settings, PIN screens and news. For each @ContributesAndroidInjector
 * method, Dagger generates a subcomponent and injector factory keyed by the fragment class in the
 * return type. The methods are never called. When a fragment asks to be injected, Dagger looks up
 * its factory here and fills its @Inject fields from the parent graph. A fragment not listed here
 * has no factory, and asking to inject it fails at runtime.
 */
package com.braradex.braradex.webtv.di

import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountNotificationFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountPasswordFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePinFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePlayerFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.EnterPinFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.PinDetailFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.SettingsFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesFragment
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AccountSubscriptionsFragment
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountFragment
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsDetailFragment
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFragment
import com.braradex.braradex.webtv.mobile_homepage.tv.HomePageRows
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuildersModule {

    /**
     * No modules are given in the annotation, so this subcomponent sees only bindings from its
     * parent component, such as the ViewModelFactory.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeFeedFragment(): HomeFeedFragment

    /**
     * Screens from the TV packages go through the same injection route as the mobile fragments.
     */
    @ContributesAndroidInjector
    abstract fun contributeGuidedStepPersonalFragment(): GuidedStepPersonalFragment

    @ContributesAndroidInjector
    abstract fun contributeHomePageRows(): HomePageRows

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    /**
     * The PIN detail, entry and change screens each get their own injector, so each one must be
     * listed here to receive injected fields.
     */
    @ContributesAndroidInjector
    abstract fun contributePinDetailFragment(): PinDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeEnterPinFragment(): EnterPinFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountInfoFragment(): AccountInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountSubscriptionsFragment(): AccountSubscriptionsFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountNotificationFragment(): AccountNotificationFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountPasswordFragment(): AccountPasswordFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountPurchasesFragment(): AccountPurchasesFragment

    @ContributesAndroidInjector
    abstract fun contributeChangePinFragment(): ChangePinFragment

    @ContributesAndroidInjector
    abstract fun contributeChangePlayerFragment(): ChangePlayerFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsDetailFragment(): NewsDetailFragment

    /**
     * Only the return type matters to Dagger, and the method name only shapes the generated
     * subcomponent's name.
     */
    @ContributesAndroidInjector
    abstract fun contributeNewsFragment(): NewsFragment

}
