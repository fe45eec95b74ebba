/*
 * Implements the abstract database for Room: it creates the sixteen entity tables, checks that
 * each has the expected columns and keys, and hands out one DAO object per accessor. Room drives
 * the open-helper callbacks: a new file goes through createAllTables and onCreate, a destructive
 * version change through dropAllTables then createAllTables, and every open through onOpen, which
 * starts the invalidation tracker. The tracker watches the same table names, so writes made
 * through the DAOs or clearAllTables reach observed queries. Table names, columns and the identity
 * hash here must stay in step with the entity classes and AppDatabase's version.
 */
package com.braradex.braradex.webtv.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao_Impl;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaBackgroundDAO;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaBackgroundDAO_Impl;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO_Impl;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the whole class; it changes nothing at run
 * time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One cached DAO per accessor, null until first use; volatile so that the unlocked read in each
  // accessor sees an instance that another thread finished building inside the lock.
  private volatile HomeFeedCarouselDao _homeFeedCarouselDao;

  private volatile HomeFeedTvChannelsDao _homeFeedTvChannelsDao;

  private volatile HomeFeedChannelsTrendingDao _homeFeedChannelsTrendingDao;

  private volatile HomeFeedComingChannelsDao _homeFeedComingChannelsDao;

  private volatile HomeFeedMoviesDao _homeFeedMoviesDao;

  private volatile HomeFeedMoviesNewDao _homeFeedMoviesNewDao;

  private volatile HomeFeedMoviesPausedDao _homeFeedMoviesPausedDao;

  private volatile HomeFeedTvShowsDao _homeFeedTvShowsDao;

  private volatile NewsFeedDao _newsFeedDao;

  private volatile AccountInfoDao _accountInfoDao;

  private volatile AccountPurchasesDao _accountPurchasesDao;

  private volatile AccountSubscriptionDao _accountSubscriptionDao;

  private volatile HomeFeedBigBannersDao _bigBannersDao;

  private volatile HomeFeedSmallBannersDao _smallBannersDao;

  // Cache for tvMediaBackgrounds, whose DAO has no table of its own among those created below.
  private volatile TvMediaBackgroundDAO _tvMediaBackgrounds;

  private volatile TvMediaCollectionDAO _tvMediaCollections;

  private volatile TvMediaMetadataDAO _tvMediaMetadata;

  // Room calls this while the database is being set up; it wraps the schema callbacks in a
  // RoomOpenHelper and hands them to the SQLite open-helper factory from the configuration, which
  // the builder in AppDatabase leaves at its default.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and must equal version in AppDatabase's
    // @Database. RoomOpenHelper also receives the identity hash and a legacy hash, and on open it
    // compares the hash stored in the file with them, refusing to open when the stored one matches
    // neither; a schema change without a version change therefore fails at open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file and again after dropAllTables during a destructive migration; IF
      // NOT EXISTS leaves any table that is already there as it is.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite key: a carousel row is identified by type and title together, so one title may
        // appear under two types but not twice under the same type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedCarousel` (`type` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`type`, `title`))");
        // Keyed by id; title and iconUrl may be NULL while channelNumber may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedTvChannels` (`id` INTEGER NOT NULL, `title` TEXT, `channelNumber` INTEGER NOT NULL, `iconUrl` TEXT, PRIMARY KEY(`id`))");
        // The key column is channelId rather than id, so queries on this table must use that name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedChannelsWithEpg` (`channelId` INTEGER NOT NULL, `title` TEXT, `channelNumber` INTEGER NOT NULL, `channelEpgData` TEXT, PRIMARY KEY(`channelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedComingChannels` (`id` INTEGER NOT NULL, `channelNumber` INTEGER NOT NULL, `title` TEXT, `channelEpgData` TEXT, PRIMARY KEY(`id`))");
        // The key is idd, not id, so id itself is not unique in this table and the same id can
        // appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedMovies` (`idd` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `posterPath` TEXT, PRIMARY KEY(`idd`))");
        // The table name is home_feed_movies_new, not the class name, so raw queries must use this
        // name; watched is an INTEGER NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_feed_movies_new` (`id` INTEGER NOT NULL, `title` TEXT, `releaseDate` TEXT, `backdropPath` TEXT, `watched` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // resumePosition and percentagePosition are NOT NULL integers, and each id appears at most
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedMoviesPaused` (`id` INTEGER NOT NULL, `title` TEXT, `backdropPath` TEXT, `resumePosition` INTEGER NOT NULL, `percentagePosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Like HomeFeedMovies, keyed by a separate newId, so the id column may repeat; the table
        // name is homefeed_tvshows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homefeed_tvshows` (`newId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `posterPath` TEXT, PRIMARY KEY(`newId`))");
        // Big and small banners have the same columns but separate tables, so clearing or
        // refilling one leaves the other as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedBigBanners` (`id` INTEGER NOT NULL, `name` TEXT, `imgUrl` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFeedSmallBanners` (`id` INTEGER NOT NULL, `name` TEXT, `imgUrl` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        // The primary key is timestamp, so two news items with the same timestamp cannot both be
        // stored; every text column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeed` (`title` TEXT, `description` TEXT, `image` TEXT, `source` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // One row per email, which must not be NULL; every other profile field may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountInfo` (`email` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `address` TEXT, `city` TEXT, `telephone` TEXT, `country` TEXT, PRIMARY KEY(`email`))");
        // A purchase is identified by saleDate and comboName together; two purchases on the same
        // date are both kept only if their combo names differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountPurchases` (`saleDate` TEXT NOT NULL, `username` TEXT, `distributorName` TEXT, `comboName` TEXT NOT NULL, `comboDuration` TEXT, PRIMARY KEY(`saleDate`, `comboName`))");
        // A subscription is identified by startDate and packageName together, and endDate may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountSubscription` (`startDate` TEXT NOT NULL, `endDate` TEXT, `packageName` TEXT NOT NULL, PRIMARY KEY(`startDate`, `packageName`))");
        // Keyed by a TEXT id, unlike the integer keys of the feed tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tv_media_collections` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // parent is a plain TEXT column with no foreign key or index, so SQLite itself does not
        // tie a row to a tv_media_collections id; the three integer columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tv_media_metadata` (`id` TEXT NOT NULL, `parent` TEXT, `title` TEXT, `description` TEXT, `intent` TEXT, `image` TEXT, `itemNumber` INTEGER NOT NULL, `mediaCategory` INTEGER NOT NULL, `lastWatchedPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, which holds the identity hash that the open check compares
        // with the hash held by this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so recreating the tables
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cbf62bb3f8c3e8f1078067e618b9567')");
      }

      // Called by RoomOpenHelper when the version changes and no Migration is given, as
      // fallbackToDestructiveMigration in AppDatabase allows; every cached row is lost, and
      // createAllTables runs next.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops run in creation order; with no foreign keys between tables, the order has no
        // effect.
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedCarousel`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedTvChannels`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedChannelsWithEpg`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedComingChannels`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedMovies`");
        _db.execSQL("DROP TABLE IF EXISTS `home_feed_movies_new`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedMoviesPaused`");
        _db.execSQL("DROP TABLE IF EXISTS `homefeed_tvshows`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedBigBanners`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFeedSmallBanners`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountPurchases`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountSubscription`");
        _db.execSQL("DROP TABLE IF EXISTS `tv_media_collections`");
        _db.execSQL("DROP TABLE IF EXISTS `tv_media_metadata`");
        // Each RoomDatabase.Callback registered on the builder is told about the destructive
        // migration; the builder in AppDatabase registers none, so the loop then does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a new file, after createAllTables, and forwards onCreate to the builder's
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase before the tracker or the callbacks use it.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection; without it, writes would not reach
        // observed queries, and a database LiveData would not emit again after a save.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before a migration, drops Room's content-sync triggers for FTS tables; none of the tables
      // here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as it exists in the file with the schema Room expects, one table at a
      // time, and returns at the first mismatch, so only that table is named. RoomOpenHelper runs
      // this after creating or migrating the tables and fails the open with the Expected and Found
      // text when the result is false.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The size hint equals the column count, and each column is keyed by its name, which is
        // also how TableInfo.read keys the columns it finds.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedCarousel = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // when not part of it), default value and origin; here type has position 1 and title
        // position 2, matching PRIMARY KEY(`type`, `title`).
        _columnsHomeFeedCarousel.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedCarousel.put("title", new TableInfo.Column("title", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so the expected sets are empty; a foreign key
        // or index that exists only in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedCarousel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedCarousel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedCarousel = new TableInfo("HomeFeedCarousel", _columnsHomeFeedCarousel, _foreignKeysHomeFeedCarousel, _indicesHomeFeedCarousel);
        // Reads the live table's columns, foreign keys and indices from SQLite.
        final TableInfo _existingHomeFeedCarousel = TableInfo.read(_db, "HomeFeedCarousel");
        // Equality covers the table name, each column's name, type, NOT NULL flag and key
        // position, and the foreign keys and indices; a column added, removed or retyped in the
        // file gives false.
        if (! _infoHomeFeedCarousel.equals(_existingHomeFeedCarousel)) {
          // The message names the table and the entity class it maps to, then both descriptions,
          // for the error raised when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedCarousel(com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel).\n"
                  + " Expected:\n" + _infoHomeFeedCarousel + "\n"
                  + " Found:\n" + _existingHomeFeedCarousel);
        }
        // Four columns are expected: id is the single key column at position 1, and title and
        // iconUrl are nullable (false).
        final HashMap<String, TableInfo.Column> _columnsHomeFeedTvChannels = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedTvChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedTvChannels.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedTvChannels.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedTvChannels.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedTvChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedTvChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedTvChannels = new TableInfo("HomeFeedTvChannels", _columnsHomeFeedTvChannels, _foreignKeysHomeFeedTvChannels, _indicesHomeFeedTvChannels);
        final TableInfo _existingHomeFeedTvChannels = TableInfo.read(_db, "HomeFeedTvChannels");
        if (! _infoHomeFeedTvChannels.equals(_existingHomeFeedTvChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedTvChannels(com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels).\n"
                  + " Expected:\n" + _infoHomeFeedTvChannels + "\n"
                  + " Found:\n" + _existingHomeFeedTvChannels);
        }
        // channelId carries key position 1, so renaming the entity field to id would make this
        // check fail.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedChannelsWithEpg = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedChannelsWithEpg.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedChannelsWithEpg.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedChannelsWithEpg.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedChannelsWithEpg.put("channelEpgData", new TableInfo.Column("channelEpgData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedChannelsWithEpg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedChannelsWithEpg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedChannelsWithEpg = new TableInfo("HomeFeedChannelsWithEpg", _columnsHomeFeedChannelsWithEpg, _foreignKeysHomeFeedChannelsWithEpg, _indicesHomeFeedChannelsWithEpg);
        final TableInfo _existingHomeFeedChannelsWithEpg = TableInfo.read(_db, "HomeFeedChannelsWithEpg");
        if (! _infoHomeFeedChannelsWithEpg.equals(_existingHomeFeedChannelsWithEpg)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedChannelsWithEpg(com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg).\n"
                  + " Expected:\n" + _infoHomeFeedChannelsWithEpg + "\n"
                  + " Found:\n" + _existingHomeFeedChannelsWithEpg);
        }
        // The order in which columns are put into the map does not matter, because only the names
        // and their properties are compared.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedComingChannels = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedComingChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedComingChannels.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedComingChannels.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedComingChannels.put("channelEpgData", new TableInfo.Column("channelEpgData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedComingChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedComingChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedComingChannels = new TableInfo("HomeFeedComingChannels", _columnsHomeFeedComingChannels, _foreignKeysHomeFeedComingChannels, _indicesHomeFeedComingChannels);
        final TableInfo _existingHomeFeedComingChannels = TableInfo.read(_db, "HomeFeedComingChannels");
        if (! _infoHomeFeedComingChannels.equals(_existingHomeFeedComingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedComingChannels(com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels).\n"
                  + " Expected:\n" + _infoHomeFeedComingChannels + "\n"
                  + " Found:\n" + _existingHomeFeedComingChannels);
        }
        // idd carries key position 1 and id position 0, so a table keyed by id would fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedMovies = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedMovies.put("idd", new TableInfo.Column("idd", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMovies.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMovies.put("posterPath", new TableInfo.Column("posterPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedMovies = new TableInfo("HomeFeedMovies", _columnsHomeFeedMovies, _foreignKeysHomeFeedMovies, _indicesHomeFeedMovies);
        final TableInfo _existingHomeFeedMovies = TableInfo.read(_db, "HomeFeedMovies");
        if (! _infoHomeFeedMovies.equals(_existingHomeFeedMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedMovies(com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies).\n"
                  + " Expected:\n" + _infoHomeFeedMovies + "\n"
                  + " Found:\n" + _existingHomeFeedMovies);
        }
        // Validated under the table name home_feed_movies_new, while the message also names
        // HomeFeedMoviesNew, the class the table comes from.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedMoviesNew = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeFeedMoviesNew.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesNew.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesNew.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesNew.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesNew.put("watched", new TableInfo.Column("watched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedMoviesNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedMoviesNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedMoviesNew = new TableInfo("home_feed_movies_new", _columnsHomeFeedMoviesNew, _foreignKeysHomeFeedMoviesNew, _indicesHomeFeedMoviesNew);
        final TableInfo _existingHomeFeedMoviesNew = TableInfo.read(_db, "home_feed_movies_new");
        if (! _infoHomeFeedMoviesNew.equals(_existingHomeFeedMoviesNew)) {
          return new RoomOpenHelper.ValidationResult(false, "home_feed_movies_new(com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew).\n"
                  + " Expected:\n" + _infoHomeFeedMoviesNew + "\n"
                  + " Found:\n" + _existingHomeFeedMoviesNew);
        }
        // resumePosition and percentagePosition expect NOT NULL (true), matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedMoviesPaused = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeFeedMoviesPaused.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesPaused.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesPaused.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesPaused.put("resumePosition", new TableInfo.Column("resumePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedMoviesPaused.put("percentagePosition", new TableInfo.Column("percentagePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedMoviesPaused = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedMoviesPaused = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedMoviesPaused = new TableInfo("HomeFeedMoviesPaused", _columnsHomeFeedMoviesPaused, _foreignKeysHomeFeedMoviesPaused, _indicesHomeFeedMoviesPaused);
        final TableInfo _existingHomeFeedMoviesPaused = TableInfo.read(_db, "HomeFeedMoviesPaused");
        if (! _infoHomeFeedMoviesPaused.equals(_existingHomeFeedMoviesPaused)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedMoviesPaused(com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused).\n"
                  + " Expected:\n" + _infoHomeFeedMoviesPaused + "\n"
                  + " Found:\n" + _existingHomeFeedMoviesPaused);
        }
        // newId is key position 1 and id is position 0, as for HomeFeedMovies.
        final HashMap<String, TableInfo.Column> _columnsHomefeedTvshows = new HashMap<String, TableInfo.Column>(4);
        _columnsHomefeedTvshows.put("newId", new TableInfo.Column("newId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomefeedTvshows.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomefeedTvshows.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomefeedTvshows.put("posterPath", new TableInfo.Column("posterPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomefeedTvshows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomefeedTvshows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomefeedTvshows = new TableInfo("homefeed_tvshows", _columnsHomefeedTvshows, _foreignKeysHomefeedTvshows, _indicesHomefeedTvshows);
        final TableInfo _existingHomefeedTvshows = TableInfo.read(_db, "homefeed_tvshows");
        if (! _infoHomefeedTvshows.equals(_existingHomefeedTvshows)) {
          return new RoomOpenHelper.ValidationResult(false, "homefeed_tvshows(com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows).\n"
                  + " Expected:\n" + _infoHomefeedTvshows + "\n"
                  + " Found:\n" + _existingHomefeedTvshows);
        }
        // Big banners: the same four columns as small banners, checked separately because they are
        // separate tables.
        final HashMap<String, TableInfo.Column> _columnsHomeFeedBigBanners = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedBigBanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedBigBanners.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedBigBanners.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedBigBanners.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedBigBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedBigBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedBigBanners = new TableInfo("HomeFeedBigBanners", _columnsHomeFeedBigBanners, _foreignKeysHomeFeedBigBanners, _indicesHomeFeedBigBanners);
        final TableInfo _existingHomeFeedBigBanners = TableInfo.read(_db, "HomeFeedBigBanners");
        if (! _infoHomeFeedBigBanners.equals(_existingHomeFeedBigBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedBigBanners(com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBanners).\n"
                  + " Expected:\n" + _infoHomeFeedBigBanners + "\n"
                  + " Found:\n" + _existingHomeFeedBigBanners);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeFeedSmallBanners = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeFeedSmallBanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedSmallBanners.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedSmallBanners.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFeedSmallBanners.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFeedSmallBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFeedSmallBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFeedSmallBanners = new TableInfo("HomeFeedSmallBanners", _columnsHomeFeedSmallBanners, _foreignKeysHomeFeedSmallBanners, _indicesHomeFeedSmallBanners);
        final TableInfo _existingHomeFeedSmallBanners = TableInfo.read(_db, "HomeFeedSmallBanners");
        if (! _infoHomeFeedSmallBanners.equals(_existingHomeFeedSmallBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFeedSmallBanners(com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners).\n"
                  + " Expected:\n" + _infoHomeFeedSmallBanners + "\n"
                  + " Found:\n" + _existingHomeFeedSmallBanners);
        }
        // timestamp is the only NOT NULL column and the key at position 1; the four text columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsNewsFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsNewsFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFeed = new TableInfo("NewsFeed", _columnsNewsFeed, _foreignKeysNewsFeed, _indicesNewsFeed);
        final TableInfo _existingNewsFeed = TableInfo.read(_db, "NewsFeed");
        if (! _infoNewsFeed.equals(_existingNewsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsFeed(com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeed).\n"
                  + " Expected:\n" + _infoNewsFeed + "\n"
                  + " Found:\n" + _existingNewsFeed);
        }
        // Seven columns: email is key position 1 and NOT NULL, and the rest are nullable.
        final HashMap<String, TableInfo.Column> _columnsAccountInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountInfo.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountInfo = new TableInfo("AccountInfo", _columnsAccountInfo, _foreignKeysAccountInfo, _indicesAccountInfo);
        final TableInfo _existingAccountInfo = TableInfo.read(_db, "AccountInfo");
        if (! _infoAccountInfo.equals(_existingAccountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountInfo(com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo).\n"
                  + " Expected:\n" + _infoAccountInfo + "\n"
                  + " Found:\n" + _existingAccountInfo);
        }
        // Worked key check: saleDate 1 and comboName 2 must match PRIMARY KEY(`saleDate`,
        // `comboName`); reversing the key order in the entity would swap the positions and fail
        // here.
        final HashMap<String, TableInfo.Column> _columnsAccountPurchases = new HashMap<String, TableInfo.Column>(5);
        _columnsAccountPurchases.put("saleDate", new TableInfo.Column("saleDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPurchases.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPurchases.put("distributorName", new TableInfo.Column("distributorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPurchases.put("comboName", new TableInfo.Column("comboName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPurchases.put("comboDuration", new TableInfo.Column("comboDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountPurchases = new TableInfo("AccountPurchases", _columnsAccountPurchases, _foreignKeysAccountPurchases, _indicesAccountPurchases);
        final TableInfo _existingAccountPurchases = TableInfo.read(_db, "AccountPurchases");
        if (! _infoAccountPurchases.equals(_existingAccountPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountPurchases(com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchases).\n"
                  + " Expected:\n" + _infoAccountPurchases + "\n"
                  + " Found:\n" + _existingAccountPurchases);
        }
        // startDate 1 and packageName 2 form the key; endDate is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsAccountSubscription = new HashMap<String, TableInfo.Column>(3);
        _columnsAccountSubscription.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubscription.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubscription.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountSubscription = new TableInfo("AccountSubscription", _columnsAccountSubscription, _foreignKeysAccountSubscription, _indicesAccountSubscription);
        final TableInfo _existingAccountSubscription = TableInfo.read(_db, "AccountSubscription");
        if (! _infoAccountSubscription.equals(_existingAccountSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountSubscription(com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscription).\n"
                  + " Expected:\n" + _infoAccountSubscription + "\n"
                  + " Found:\n" + _existingAccountSubscription);
        }
        // The key here is TEXT, so an INTEGER id column in the file would differ in type and fail.
        final HashMap<String, TableInfo.Column> _columnsTvMediaCollections = new HashMap<String, TableInfo.Column>(3);
        _columnsTvMediaCollections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaCollections.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvMediaCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvMediaCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvMediaCollections = new TableInfo("tv_media_collections", _columnsTvMediaCollections, _foreignKeysTvMediaCollections, _indicesTvMediaCollections);
        final TableInfo _existingTvMediaCollections = TableInfo.read(_db, "tv_media_collections");
        if (! _infoTvMediaCollections.equals(_existingTvMediaCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_media_collections(com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollection).\n"
                  + " Expected:\n" + _infoTvMediaCollections + "\n"
                  + " Found:\n" + _existingTvMediaCollections);
        }
        // Nine columns; the three INTEGER ones are NOT NULL, so the matching entity fields must be
        // non-nullable for the check to pass.
        final HashMap<String, TableInfo.Column> _columnsTvMediaMetadata = new HashMap<String, TableInfo.Column>(9);
        _columnsTvMediaMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("intent", new TableInfo.Column("intent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("itemNumber", new TableInfo.Column("itemNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("mediaCategory", new TableInfo.Column("mediaCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("lastWatchedPosition", new TableInfo.Column("lastWatchedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvMediaMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvMediaMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvMediaMetadata = new TableInfo("tv_media_metadata", _columnsTvMediaMetadata, _foreignKeysTvMediaMetadata, _indicesTvMediaMetadata);
        final TableInfo _existingTvMediaMetadata = TableInfo.read(_db, "tv_media_metadata");
        if (! _infoTvMediaMetadata.equals(_existingTvMediaMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_media_metadata(com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadata).\n"
                  + " Expected:\n" + _infoTvMediaMetadata + "\n"
                  + " Found:\n" + _existingTvMediaMetadata);
        }
        // Reached only when all sixteen tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cbf62bb3f8c3e8f1078067e618b9567", "5e0edc43c079b655dda9fb013f38df5b");
    // The file name comes from the configuration, that is the DATABASE_NAME passed to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory builds the platform open helper; the file is not opened here, only on the first
    // request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes observed queries can follow; a table left out here would never
  // notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same names as in createAllTables, including the snake_case ones.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeFeedCarousel","HomeFeedTvChannels","HomeFeedChannelsWithEpg","HomeFeedComingChannels","HomeFeedMovies","home_feed_movies_new","HomeFeedMoviesPaused","homefeed_tvshows","HomeFeedBigBanners","HomeFeedSmallBanners","NewsFeed","AccountInfo","AccountPurchases","AccountSubscription","tv_media_collections","tv_media_metadata");
  }

  // Empties every table in one transaction and keeps the schema; the identity-hash row in
  // room_master_table is not touched.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the builder in AppDatabase does not allow
    // main-thread queries; callers must use a background thread.
    super.assertNotMainThread();
    // Opens the database first if it is not open yet, which may run the create or migration steps.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning through RoomDatabase rather than on _db lets the invalidation tracker sync its
      // triggers first, so observed queries learn that the tables were emptied.
      super.beginTransaction();
      // DELETE without WHERE removes every row; with no foreign keys, the order of the statements
      // does not matter.
      _db.execSQL("DELETE FROM `HomeFeedCarousel`");
      _db.execSQL("DELETE FROM `HomeFeedTvChannels`");
      _db.execSQL("DELETE FROM `HomeFeedChannelsWithEpg`");
      _db.execSQL("DELETE FROM `HomeFeedComingChannels`");
      _db.execSQL("DELETE FROM `HomeFeedMovies`");
      _db.execSQL("DELETE FROM `home_feed_movies_new`");
      _db.execSQL("DELETE FROM `HomeFeedMoviesPaused`");
      _db.execSQL("DELETE FROM `homefeed_tvshows`");
      _db.execSQL("DELETE FROM `HomeFeedBigBanners`");
      _db.execSQL("DELETE FROM `HomeFeedSmallBanners`");
      _db.execSQL("DELETE FROM `NewsFeed`");
      _db.execSQL("DELETE FROM `AccountInfo`");
      _db.execSQL("DELETE FROM `AccountPurchases`");
      _db.execSQL("DELETE FROM `AccountSubscription`");
      _db.execSQL("DELETE FROM `tv_media_collections`");
      _db.execSQL("DELETE FROM `tv_media_metadata`");
      // Only marks success; if any DELETE threw, this is skipped and endTransaction rolls back
      // every deletion, and the exception still propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; when this was the outermost transaction, Room then refreshes the
      // invalidation tracker so that observers query again.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletions.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room reads this map when the database is initialised and checks that each converter class a
  // DAO lists was supplied to the builder, failing at start-up if one is absent; DAOs that need
  // none get an empty list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // For these DAOs the DAO implementation reports its own list.
    _typeConvertersMap.put(HomeFeedCarouselDao.class, HomeFeedCarouselDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeFeedTvChannelsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedChannelsTrendingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedComingChannelsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedMoviesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedMoviesNewDao.class, HomeFeedMoviesNewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeFeedMoviesPausedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedTvShowsDao.class, HomeFeedTvShowsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsFeedDao.class, NewsFeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountInfoDao.class, AccountInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountPurchasesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountSubscriptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeFeedBigBannersDao.class, HomeFeedBigBannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeFeedSmallBannersDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TvMediaBackgroundDAO.class, TvMediaBackgroundDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvMediaCollectionDAO.class, TvMediaCollectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvMediaMetadataDAO.class, TvMediaMetadataDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic migrations exist, so there are no specs to supply.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: version 1 has nothing to migrate automatically, and a version change
  // falls back to the destructive path.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Builds this DAO once on first call and returns the same object afterwards; the DAO is given
  // this database.
  @Override
  public HomeFeedCarouselDao homeFeedCarouselDao() {
    // Fast path without the lock once the field is set.
    if (_homeFeedCarouselDao != null) {
      return _homeFeedCarouselDao;
    } else {
      // Every accessor locks on the same database object, so the first-time creation of different
      // DAOs is done one at a time.
      synchronized(this) {
        // Re-checked inside the lock: when two threads both saw null, only one DAO is built.
        if(_homeFeedCarouselDao == null) {
          _homeFeedCarouselDao = new HomeFeedCarouselDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance stored by whichever thread got
        // there first.
        return _homeFeedCarouselDao;
      }
    }
  }

  // Same build-once pattern as homeFeedCarouselDao, on its own field.
  @Override
  public HomeFeedTvChannelsDao homeFeedTvChannelsDao() {
    if (_homeFeedTvChannelsDao != null) {
      return _homeFeedTvChannelsDao;
    } else {
      synchronized(this) {
        if(_homeFeedTvChannelsDao == null) {
          _homeFeedTvChannelsDao = new HomeFeedTvChannelsDao_Impl(this);
        }
        return _homeFeedTvChannelsDao;
      }
    }
  }

  // A separate field per accessor keeps each DAO's creation independent of the others.
  @Override
  public HomeFeedChannelsTrendingDao homeFeedChannelsTrendingDao() {
    if (_homeFeedChannelsTrendingDao != null) {
      return _homeFeedChannelsTrendingDao;
    } else {
      synchronized(this) {
        if(_homeFeedChannelsTrendingDao == null) {
          _homeFeedChannelsTrendingDao = new HomeFeedChannelsTrendingDao_Impl(this);
        }
        return _homeFeedChannelsTrendingDao;
      }
    }
  }

  @Override
  public HomeFeedComingChannelsDao homeFeedComingChannelsDao() {
    if (_homeFeedComingChannelsDao != null) {
      return _homeFeedComingChannelsDao;
    } else {
      synchronized(this) {
        if(_homeFeedComingChannelsDao == null) {
          _homeFeedComingChannelsDao = new HomeFeedComingChannelsDao_Impl(this);
        }
        return _homeFeedComingChannelsDao;
      }
    }
  }

  @Override
  public HomeFeedMoviesDao homeFeedMoviesDao() {
    if (_homeFeedMoviesDao != null) {
      return _homeFeedMoviesDao;
    } else {
      synchronized(this) {
        if(_homeFeedMoviesDao == null) {
          _homeFeedMoviesDao = new HomeFeedMoviesDao_Impl(this);
        }
        return _homeFeedMoviesDao;
      }
    }
  }

  @Override
  public HomeFeedMoviesNewDao homeFeedMoviesNewDao() {
    if (_homeFeedMoviesNewDao != null) {
      return _homeFeedMoviesNewDao;
    } else {
      synchronized(this) {
        if(_homeFeedMoviesNewDao == null) {
          _homeFeedMoviesNewDao = new HomeFeedMoviesNewDao_Impl(this);
        }
        return _homeFeedMoviesNewDao;
      }
    }
  }

  @Override
  public HomeFeedMoviesPausedDao homeFeedMoviesPausedDao() {
    if (_homeFeedMoviesPausedDao != null) {
      return _homeFeedMoviesPausedDao;
    } else {
      synchronized(this) {
        if(_homeFeedMoviesPausedDao == null) {
          _homeFeedMoviesPausedDao = new HomeFeedMoviesPausedDao_Impl(this);
        }
        return _homeFeedMoviesPausedDao;
      }
    }
  }

  @Override
  public HomeFeedTvShowsDao homeFeedTvShowsDao() {
    if (_homeFeedTvShowsDao != null) {
      return _homeFeedTvShowsDao;
    } else {
      synchronized(this) {
        if(_homeFeedTvShowsDao == null) {
          _homeFeedTvShowsDao = new HomeFeedTvShowsDao_Impl(this);
        }
        return _homeFeedTvShowsDao;
      }
    }
  }

  // Same pattern; the NewsFeed table it serves is keyed by timestamp.
  @Override
  public NewsFeedDao newsFeedDao() {
    if (_newsFeedDao != null) {
      return _newsFeedDao;
    } else {
      synchronized(this) {
        if(_newsFeedDao == null) {
          _newsFeedDao = new NewsFeedDao_Impl(this);
        }
        return _newsFeedDao;
      }
    }
  }

  // Same pattern; account data removed by clearAllTables is read again through this same DAO
  // object.
  @Override
  public AccountInfoDao accountInfoDao() {
    if (_accountInfoDao != null) {
      return _accountInfoDao;
    } else {
      synchronized(this) {
        if(_accountInfoDao == null) {
          _accountInfoDao = new AccountInfoDao_Impl(this);
        }
        return _accountInfoDao;
      }
    }
  }

  @Override
  public AccountPurchasesDao accountPurchasesDao() {
    if (_accountPurchasesDao != null) {
      return _accountPurchasesDao;
    } else {
      synchronized(this) {
        if(_accountPurchasesDao == null) {
          _accountPurchasesDao = new AccountPurchasesDao_Impl(this);
        }
        return _accountPurchasesDao;
      }
    }
  }

  @Override
  public AccountSubscriptionDao accountSubscriptionDao() {
    if (_accountSubscriptionDao != null) {
      return _accountSubscriptionDao;
    } else {
      synchronized(this) {
        if(_accountSubscriptionDao == null) {
          _accountSubscriptionDao = new AccountSubscriptionDao_Impl(this);
        }
        return _accountSubscriptionDao;
      }
    }
  }

  @Override
  public HomeFeedBigBannersDao bigBannersDao() {
    if (_bigBannersDao != null) {
      return _bigBannersDao;
    } else {
      synchronized(this) {
        if(_bigBannersDao == null) {
          _bigBannersDao = new HomeFeedBigBannersDao_Impl(this);
        }
        return _bigBannersDao;
      }
    }
  }

  @Override
  public HomeFeedSmallBannersDao smallBannersDao() {
    if (_smallBannersDao != null) {
      return _smallBannersDao;
    } else {
      synchronized(this) {
        if(_smallBannersDao == null) {
          _smallBannersDao = new HomeFeedSmallBannersDao_Impl(this);
        }
        return _smallBannersDao;
      }
    }
  }

  // Accessor for the DAO that has no table of its own; caching works the same way.
  @Override
  public TvMediaBackgroundDAO tvMediaBackgrounds() {
    if (_tvMediaBackgrounds != null) {
      return _tvMediaBackgrounds;
    } else {
      synchronized(this) {
        if(_tvMediaBackgrounds == null) {
          _tvMediaBackgrounds = new TvMediaBackgroundDAO_Impl(this);
        }
        return _tvMediaBackgrounds;
      }
    }
  }

  @Override
  public TvMediaCollectionDAO tvMediaCollections() {
    if (_tvMediaCollections != null) {
      return _tvMediaCollections;
    } else {
      synchronized(this) {
        if(_tvMediaCollections == null) {
          _tvMediaCollections = new TvMediaCollectionDAO_Impl(this);
        }
        return _tvMediaCollections;
      }
    }
  }

  // The last of the seventeen accessors, each following the same double-checked pattern on its own
  // field.
  @Override
  public TvMediaMetadataDAO tvMediaMetadata() {
    if (_tvMediaMetadata != null) {
      return _tvMediaMetadata;
    } else {
      synchronized(this) {
        if(_tvMediaMetadata == null) {
          _tvMediaMetadata = new TvMediaMetadataDAO_Impl(this);
        }
        return _tvMediaMetadata;
      }
    }
  }
}
