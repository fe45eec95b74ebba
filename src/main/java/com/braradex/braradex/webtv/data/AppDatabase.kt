/*
 * Declares the Room database for the app. The entity list fixes its tables, and each abstract
 * accessor names a DAO whose body AppDatabase_Impl supplies as a single, lazily created object.
 * The companion builds at most one database per process on first request and returns that same
 * object to every later caller. Readers get data through those DAOs, and Room's observable queries
 * re-run when a write touches a listed table. That re-run is what lets a database LiveData emit
 * again after a network result is saved.
 */
package com.braradex.braradex.webtv.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaBackgroundDAO
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollection
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadata
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO

/**
 * The Room cache of the home feed, the account screens, the news and the Android TV home screen
 * channels. Every feed table is refilled from the server, so a schema change simply rebuilds the
 * database. AppDatabase_Impl holds the schema.
 */
@Database(
    entities = [
        HomeFeedCarousel::class, HomeFeedTvChannels::class, HomeFeedChannelsWithEpg::class,
        HomeFeedComingChannels::class, HomeFeedMovies::class, HomeFeedMoviesNew::class,
        HomeFeedMoviesPaused::class, HomeFeedTvShows::class, HomeFeedBigBanners::class,
        HomeFeedSmallBanners::class, NewsFeed::class, AccountInfo::class, AccountPurchases::class,
        AccountSubscription::class, TvMediaCollection::class, TvMediaMetadata::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Converters applies to every entity and DAO of this database, so any field type that SQLite can't
 * hold directly is stored and read through its methods; changing a conversion changes how rows
 * already on disk are read back.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each accessor returns the same DAO object on every call for one database instance; Room
     * supplies the bodies, so a new DAO needs only a new abstract method here and, if it brings a
     * new table, its entity in the list above.
     */
    abstract fun homeFeedCarouselDao(): HomeFeedCarouselDao

    abstract fun homeFeedTvChannelsDao(): HomeFeedTvChannelsDao

    abstract fun homeFeedChannelsTrendingDao(): HomeFeedChannelsTrendingDao

    abstract fun homeFeedComingChannelsDao(): HomeFeedComingChannelsDao

    abstract fun homeFeedMoviesDao(): HomeFeedMoviesDao

    abstract fun homeFeedMoviesNewDao(): HomeFeedMoviesNewDao

    abstract fun homeFeedMoviesPausedDao(): HomeFeedMoviesPausedDao

    abstract fun homeFeedTvShowsDao(): HomeFeedTvShowsDao

    abstract fun newsFeedDao(): NewsFeedDao

    abstract fun accountInfoDao(): AccountInfoDao

    abstract fun accountPurchasesDao(): AccountPurchasesDao

    abstract fun accountSubscriptionDao(): AccountSubscriptionDao

    abstract fun bigBannersDao(): HomeFeedBigBannersDao

    abstract fun smallBannersDao(): HomeFeedSmallBannersDao

    /**
     * This DAO has no entity of its own in the list, so its queries can only work on the tables
     * declared above.
     */
    abstract fun tvMediaBackgrounds(): TvMediaBackgroundDAO

    abstract fun tvMediaCollections(): TvMediaCollectionDAO

    abstract fun tvMediaMetadata(): TvMediaMetadataDAO

    companion object {
        /**
         * File name of the SQLite database in the app's database folder; changing it opens a new,
         * empty database and leaves the old file behind.
         */
        private const val DATABASE_NAME = "home_feed_db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One database per process: Dagger's provideDb and the logout path in AccountViewModel get
         * the same instance, so clearAllTables also empties what the injected DAOs read.
         */
        @JvmStatic
        fun getDbInstance(context: Context): AppDatabase {
            // Double-checked locking on the companion object: the first check skips the lock once
            // the database exists, and the second, inside the lock, stops two threads that both
            // saw null from building two databases.
            return instance ?: synchronized(this) {
                // The application context keeps the singleton from holding on to a caller's
                // Activity; fallbackToDestructiveMigration makes Room drop and recreate every
                // table when the version rises without a Migration, losing all cached rows, and
                // build does not open the file yet.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
