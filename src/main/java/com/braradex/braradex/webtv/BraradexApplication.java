/*
 * Sets up process-wide services when the app starts and hands out shared helpers afterwards.
 * onCreate initializes Firebase with Crashlytics collection on, the injector through AppInjector,
 * the static instance read by get(), the ExoPlayer user agent, the networking library and the
 * company id in Global, then asks NetworkUtils for authorization. The media methods build data
 * source factories from that user agent, so they only give their intended result after onCreate
 * has run. Analytics trackers are built lazily on first request, and activityInjector returns the
 * field that BraradexApplication_MembersInjector writes.
 */
package com.braradex.braradex.webtv;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.framework.utilityframe.log.log;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braradex.braradex.webtv.di.AppInjector;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.players.exoplayer.DownloadTracker;
import com.braradex.braradex.webtv.players.exoplayer.ExoUtils;
import com.braradex.braradex.webtv.util.AnalyticsExceptionParser;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.io.File;

import javax.inject.Inject;

public class BraradexApplication extends Application implements HasActivityInjector {
    public static final String TAG = "BraradexApplication";
    /**
     * Static handle returned by get(); it stays null until onCreate assigns it, so any caller that
     * runs earlier receives null.
     */
    private static BraradexApplication instance;
    private static final int MAX_SIMULTANEOUS_DOWNLOADS = 2;
    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    private DownloadManager androidDownloadManager;
    private DownloadTracker downloadTracker;
    private Cache downloadCache;
    private File downloadDirectory;
    private com.google.android.exoplayer2.offline.DownloadManager downloadManager;
    private Tracker mTracker;
    private Tracker specialTracker;

    /**
     * Shares the application object's lock with getSpecificTracker, so two threads making the
     * first call together still create only one tracker, and every later call returns the cached
     * one. Hits are dispatched locally every 15 seconds.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setDryRun(false);
            analytics.getLogger().setLogLevel(3);
            analytics.setLocalDispatchPeriod(15);
            mTracker = analytics.newTracker("UA-00000000-0");
            log.i("trackeri tek analytics application" + mTracker);
            mTracker.enableExceptionReporting(true);

            // Attach the custom parser if analytics installed the default exception handler
            Thread.UncaughtExceptionHandler myHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The parser is attached only when the default uncaught-exception handler is an
            // ExceptionReporter after enableExceptionReporting(true); if another handler is in
            // place, no parser is set.
            if (myHandler instanceof ExceptionReporter) {
                ExceptionReporter reporter = (ExceptionReporter) myHandler;
                reporter.setExceptionParser(new AnalyticsExceptionParser());
            }
        }
        return mTracker;
    }

    /**
     * The tag argument is used only by the first call: a first call with "A" builds a tracker for
     * "A", and a later call with "B" still returns that same tracker. This tracker reports
     * activities automatically but keeps exception reporting off.
     */
    public synchronized Tracker getSpecificTracker(String _tag) {
        if (specialTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.enableAutoActivityReports(this);
            analytics.setDryRun(false);
            analytics.getLogger().setLogLevel(3);
            analytics.setLocalDispatchPeriod(15);
            specialTracker = analytics.newTracker(_tag);
            specialTracker.enableAutoActivityTracking(true);
            specialTracker.enableExceptionReporting(false);
        }
        return specialTracker;
    }

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    private int previousOrientation = 2;
    public static BraradexApplication get() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so later
        // resource lookups go through it; MultiDex.install runs after super because it needs the
        // attached context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        MultiDex.install(this);
    }

    private int index = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppInjector.Factory.initApp(this);

        // Assigned after AppInjector.Factory.initApp, so anything that reaches get() during that
        // call still sees null.
        instance = this;
        // buildHttpDataSourceFactory reads this field, so a factory built before this line would
        // carry a null user agent.
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        AndroidNetworking.initialize(getApplicationContext());
        Global.COMPANY_ID = PrefsHelper.getInstance().getCompanyId();

        // Runs last, after AndroidNetworking.initialize and the assignment of Global.COMPANY_ID.
        NetworkUtils.get().getAuthorization("");
    }

    public String getBean(){
        String dat="";
        if(Utils.isClient(Client.NPLAY)){
            dat="";
        }
        return dat;
    }

    public int getPreviousOrientation() {
        return previousOrientation;
    }

    public void setPreviousOrientation(int previousOrientation) {
        this.previousOrientation = previousOrientation;
    }

    public native String prk(String k);

    protected String userAgent;

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    /**
     * HTTP requests go through DefaultDataSourceFactory, which also opens local URIs, and every
     * read is first looked up in the download cache that ExoUtils supplies.
     */
    public DataSource.Factory buildDataSourceFactory() {
        DefaultDataSourceFactory upstreamFactory =
                new DefaultDataSourceFactory(this, buildHttpDataSourceFactory());
        return buildReadOnlyCacheDataSource(upstreamFactory, ExoUtils.getDownloadCache(this));
    }

    /**
     * With no write sink, data fetched from the network is not stored in the cache, so only
     * content already in it is served from it; FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache
     * read fall back to the upstream source.
     */
    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(
            DefaultDataSourceFactory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                new FileDataSourceFactory(),
                /* cacheWriteDataSinkFactory= */ null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                /* eventListener= */ null);
    }

    /**
     * Looked up lazily through get(), so it depends on onCreate having set the static instance.
     */
    public DownloadManager getAndroidDownloadManager() {
        if (androidDownloadManager == null) {
            androidDownloadManager = (DownloadManager) BraradexApplication.get().getSystemService(DOWNLOAD_SERVICE);
        }

        return androidDownloadManager;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    public class Keys {}
}
