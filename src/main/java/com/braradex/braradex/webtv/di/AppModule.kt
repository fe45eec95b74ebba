/*
 * Supplies Dagger with the app's data layer: two Retrofit service interfaces, the feed, news and
 * account Remote classes that wrap them, one app database, the DAOs read from that database, and
 * an IO coroutine scope. Dependencies flow one way, from services into Remotes and from the
 * database into DAOs, so Dagger builds each service or the database before anything that needs it.
 * All bindings except the coroutine scope are @Singleton, so each object is created once per
 * component holding that scope and then reused.
 */
package com.braradex.braradex.webtv.di

import android.app.Application
import com.braradex.braradex.webtv.api.AccountService
import com.braradex.braradex.webtv.api.HomePageService
import com.braradex.braradex.webtv.data.AppDatabase
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRemote
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRemote
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRemote
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRemote
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRemote
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaBackgroundDAO
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO
import com.braradex.braradex.webtv.mobile_homepage.utils.ApiResponseCallAdapterFactory
import com.braradex.braradex.webtv.mobile_homepage.utils.LiveDataCallAdapterFactory
import com.braradex.braradex.webtv.network.mvvm.RetrofitHelper
import com.braradex.braradex.webtv.util.Server
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Including ViewModelModule means any component that installs this module also gets the ViewModel
 * bindings declared there.
 */
@Module(includes = [ViewModelModule::class])
class AppModule {

    @Singleton
    @Provides
    fun provideHomePageService(): HomePageService {
        // Builds a dedicated Retrofit through provideService, while the account service comes from
        // the shared RetrofitHelper instance.
        return provideService(HomePageService::class.java)
    }

    @Singleton
    @Provides
    fun provideAccountService(): AccountService {
        // Calls the private generic overload below, chosen by its Class argument, so this is not a
        // recursive call to this provider.
        return provideAccountService(AccountService::class.java)
    }

    private fun <T> provideService(clazz: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(Server.AppHost)
            .client(RetrofitHelper().getOkHttpClient(true))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .build()
            .create(clazz)

    /**
     * Uses the Retrofit held by RetrofitHelper.get(), so the base URL, client and converters are
     * whatever that helper sets up, not the ones chosen in provideService.
     */
    private fun <T> provideAccountService(clazz: Class<T>): T {
        return RetrofitHelper.get().retrofit(true).create(clazz)
    }

    /**
     * Not scoped and has no qualifier, so every injection point gets its own CoroutineScope on
     * Dispatchers.IO, and nothing in this module cancels it.
     */
    @Provides
    fun provideCoroutineScopeIO() = CoroutineScope(Dispatchers.IO)

    /**
     * The carousel, coming-channels and new-arrivals remotes need both services, while the other
     * home feed remotes take only HomePageService.
     */
    @Singleton
    @Provides
    fun provideHomeFeedCarouselRemote(homePageService: HomePageService, accountService: AccountService) =
        HomeFeedCarouselRemote(homePageService, accountService)

    @Singleton
    @Provides
    fun provideHomeFeedTvChannelsRemote(homePageService: HomePageService) =
        HomeFeedTvChannelsRemote(homePageService)

    @Singleton
    @Provides
    fun provideHomeFeedChannelsTrendingRemote(homePageService: HomePageService) =
        HomeFeedChannelsTrendingRemote(homePageService)

    @Singleton
    @Provides
    fun provideHomeFeedComingChannelsRemote(homePageService: HomePageService, accountService: AccountService) =
        HomeFeedComingChannelsRemote(homePageService, accountService)

    @Singleton
    @Provides
    fun provideHomeFeedMoviesRemote(homePageService: HomePageService) =
        HomeFeedMoviesRemote(homePageService)

    @Singleton
    @Provides
    fun provideHomeFeedMoviesNewRemote(homePageService: HomePageService, accountService: AccountService) =
        HomeFeedMoviesNewRemote(homePageService, accountService)

    @Singleton
    @Provides
    fun provideHomeFeedMoviesPausedRemote(homePageService: HomePageService) =
        HomeFeedMoviesPausedRemote(homePageService)

    @Singleton
    @Provides
    fun provideHomeFeedTvShowsRemote(homePageService: HomePageService) =
        HomeFeedTvShowsRemote(homePageService)

    /**
     * News and the three account remotes depend only on AccountService, so their requests go
     * through the RetrofitHelper-built Retrofit.
     */
    @Singleton
    @Provides
    fun provideNewsRemote(accountService: AccountService) =
        NewsFeedRemote(accountService)

    @Singleton
    @Provides
    fun provideAccountInfoRemote(accountService: AccountService) =
        AccountInfoRemote(accountService)

    @Singleton
    @Provides
    fun provideAccountPurchasesRemote(accountService: AccountService) =
        AccountPurchasesRemote(accountService)

    @Singleton
    @Provides
    fun provideAccountSubscriptionRemote(accountService: AccountService) =
        AccountSubscriptionRemote(accountService)

    /**
     * Kept as a singleton so the whole graph shares one database object, and every DAO provider
     * below depends on it.
     */
    @Singleton
    @Provides
    fun provideDb(app: Application): AppDatabase {
        return AppDatabase.getDbInstance(app)
    }

    /**
     * Each DAO provider returns the accessor's result unchanged, and Dagger binds the inferred
     * return type of that accessor.
     */
    @Singleton
    @Provides
    fun provideHomeFeedCarouselDao(db: AppDatabase) = db.homeFeedCarouselDao()

    @Singleton
    @Provides
    fun provideHomeFeedTvChannelsDao(db: AppDatabase) = db.homeFeedTvChannelsDao()

    @Singleton
    @Provides
    fun provideHomeFeedChannelsTrendingDao(db: AppDatabase) = db.homeFeedChannelsTrendingDao()

    @Singleton
    @Provides
    fun provideHomeFeedComingChannelsDao(db: AppDatabase) = db.homeFeedComingChannelsDao()

    @Singleton
    @Provides
    fun provideHomeFeedMoviesDao(db: AppDatabase) = db.homeFeedMoviesDao()

    @Singleton
    @Provides
    fun provideHomeFeedMoviesNewDao(db: AppDatabase) = db.homeFeedMoviesNewDao()

    @Singleton
    @Provides
    fun provideHomeFeedMoviesPausedDao(db: AppDatabase) = db.homeFeedMoviesPausedDao()

    @Singleton
    @Provides
    fun provideHomeFeedTvShowsDao(db: AppDatabase) = db.homeFeedTvShowsDao()

    @Singleton
    @Provides
    fun provideNewsFeedDao(db: AppDatabase) = db.newsFeedDao()

    @Singleton
    @Provides
    fun provideAccountInfoFragmentDao(db: AppDatabase) = db.accountInfoDao()

    @Singleton
    @Provides
    fun provideAccountPurchasesFragmentDao(db: AppDatabase) = db.accountPurchasesDao()

    @Singleton
    @Provides
    fun provideAccountSubscriptionsFragmentDao(db: AppDatabase) = db.accountSubscriptionDao()

    /**
     * The return type is declared explicitly, so Dagger binds TvMediaBackgroundDAO even if the
     * accessor returns a subtype.
     */
    @Singleton
    @Provides
    fun provideTvMediaBackgroundDao(
        db: AppDatabase
    ): TvMediaBackgroundDAO = db.tvMediaBackgrounds()

    @Singleton
    @Provides()
    fun provideBigBannersDao(db: AppDatabase) = db.bigBannersDao()

    @Singleton
    @Provides()
    fun providesSmallBannersDao(db: AppDatabase) = db.smallBannersDao()

    @Singleton
    @Provides()
    fun provideTvMediaCollection(db: AppDatabase) = db.tvMediaCollections()

    @Singleton
    @Provides()
    fun provideTvMediaMetadata(db: AppDatabase) = db.tvMediaMetadata()
}
