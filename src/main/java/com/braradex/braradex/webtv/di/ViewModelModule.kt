/*
 * Gathers every screen's ViewModel into one Dagger multibound map keyed by its class, and binds
 * ViewModelFactory as the ViewModelProvider.Factory that injected code receives. Each @Binds
 * @IntoMap method is abstract. Dagger reads only its parameter type, return type and key, so the
 * method name has no effect.
 */
package com.braradex.braradex.webtv.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoViewModel
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesViewModel
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AcccountSubscriptionViewModel
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.HomeFeedBigBannerViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMovieViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviePausedViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.HomeFeedSmallBannerViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsViewModel
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFeedViewModel
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Register viewmodel in this module
 */
@Module
abstract class ViewModelModule {

    /**
     * Each entry maps the key class to a provider of the parameter type. Dagger builds that type
     * through its injectable constructor or another binding, and the graph fails to compile if
     * neither exists.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedViewModel::class)
    abstract fun bindHomeFeedViewModel(viewModel: HomeFeedViewModel): ViewModel

    /**
     * The key and the parameter name the same class, so a lookup by
     * HomeFeedBigBannerViewModel::class yields that type. Two methods with one key would fail at
     * compile time, because Dagger rejects duplicate map keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedBigBannerViewModel::class)
    abstract fun bindHomeFeedBigBannerViewModel(viewModel: HomeFeedBigBannerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedSmallBannerViewModel::class)
    abstract fun bindHomeFeedSmallBannerViewModel(viewModel: HomeFeedSmallBannerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedMovieViewModel::class)
    abstract fun bindHomeFeedMovieViewModel(viewModel: HomeFeedMovieViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedTvShowsViewModel::class)
    abstract fun bindHomeFeedTvShowsViewModel(viewModel: HomeFeedTvShowsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedMovieNewViewModel::class)
    abstract fun bindHomeFeedMovieNewViewModel(viewModel: HomeFeedMovieNewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedMoviePausedViewModel::class)
    abstract fun bindHomeFeedMoviePausedViewModel(viewModel: HomeFeedMoviePausedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedTvChannelsViewModel::class)
    abstract fun bindHomeFeedTvChannelsViewModel(viewModel: HomeFeedTvChannelsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedComingChannelsViewModel::class)
    abstract fun bindHomeFeedComingChannelsViewModel(viewModel: HomeFeedComingChannelsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedChannelsTrendingViewModel::class)
    abstract fun bindHomeFeedChannelsTrendingViewModel(viewModel: HomeFeedChannelsTrendingViewModel): ViewModel

    /**
     * The account screens start here. A new ViewModel needs one more method like these with its
     * own unique key, or the map has no entry for it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindAccountViewModel(viewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountPurchasesViewModel::class)
    abstract fun bindAccountPurchasesViewModel(viewModel: AccountPurchasesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountInfoViewModel::class)
    abstract fun bindAccountInfoViewModel(viewModel: AccountInfoViewModel): ViewModel

    /**
     * The key and the parameter use the AcccountSubscriptionViewModel class as spelled. The method
     * name differs, but Dagger ignores method names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AcccountSubscriptionViewModel::class)
    abstract fun bindAccountSubscriptionViewModel(viewModel: AcccountSubscriptionViewModel): ViewModel

    /**
     * NewsViewModel and NewsFeedViewModel come from one package but use separate keys, so each
     * gets its own map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    abstract fun bindNewsViewModel(viewModel: NewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsFeedViewModel::class)
    abstract fun bindNewsFeedViewModel(viewModel: NewsFeedViewModel): ViewModel

    /**
     * With no map key this is a plain binding, so every request for ViewModelProvider.Factory is
     * met with a ViewModelFactory that Dagger builds.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
