/*
 * Holds process-wide static state for the app: helper objects, device and screen details, HTTP
 * etags, and the clock offset used for tokens. initializeGlobalVariables must run once
 * Utils.getContext() returns a context. It builds the preference, HTTP and query helpers, reads
 * the app name, then registers the local tables and creates a database whose name is built from
 * that app name. getDatabaseManager and getPackageInfo create their objects on first use and cache
 * them in static fields. setTokenTimestamp compares a given time with the device clock, and
 * getTokenTimestamp uses the result to decide whether to shift the clock it returns.
 */
package com.braradex.braradex.webtv.global;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.framework.utilityframe.database.DatabaseManager;
import com.framework.utilityframe.sharedpreference.SharedPreferenceManager;
import com.framework.utilityframe.webhelper.HttpRequest;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.ComboObject;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.database.objects.MenuObjectLayer;
import com.braradex.braradex.webtv.database.objects.ServerObject;
import com.braradex.braradex.webtv.database.objects.SubscriptionObject;
import com.braradex.braradex.webtv.database.objects.SubtitleObject;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.database.objects.VODCategoryObject;
import com.braradex.braradex.webtv.database.objects.VODObject;
import com.braradex.braradex.webtv.database.objects.VodMostWatchedObject;
import com.braradex.braradex.webtv.database.objects.VodRecommendedObject;
import com.braradex.braradex.webtv.database.objects.VodRelatedObject;
import com.braradex.braradex.webtv.database.objects.VodTopRatedObject;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.Utils;

public class Global {


    public static final boolean ENABLE_NETWORK_LOGS = true;

    // application name
    public static String applicationName = "";

    // GLOBAL VARIABLE WHICH HOLDS HELPER CLASSES
    public static SharedPreferenceManager shared_preference;
    public static HttpRequest http_request;
    public static DatabaseQueries db_queries;
    public static DatabaseManager database;

    /**
     * The three settings etags start at "0", unlike the etag fields further down, which stay null
     * until something assigns them.
     */
    public static String settingsEtagAtVod ="0";
    public static String settingsEtagAtLivetv ="0";
    public static String settingsEtagAtMenu ="0";

    // DEVICE PACKAGE INFO
    public static PackageInfo package_info;

    // Braradex Api
    public static double deviceTimezone = 100;
    /**
     * In milliseconds: setTokenTimestamp turns on the custom offset only when the given time is
     * more than 120000 ms (2 minutes) ahead of the device clock.
     */
    public static long tokenAllowedDelta = 120000;
    /**
     * Written only by setTokenTimestamp and read by getTokenTimestamp.
     */
    public static boolean useCustomTime = false;
    /**
     * The given time minus the device time, in milliseconds; setTokenTimestamp updates it only
     * while useCustomTime comes out true.
     */
    public static long tokenDeltaValue = 0;
    public static boolean shouldShowEPG = true;
    public static long tokenTimestamp = 0;


    // VOD PAGINATION
    public static int pages_of_movies;




    public static int interstitialFrequency = 2;

    // Apk Upgrade message
    public static String upgrade_message;

    public static long updatedTok;
    public static long server_timestamp;

    public static String bean = "";

    // SELECTED TIME ZONE INDEX
    public static int time_zone;

    // SCREEN SIZE
    public static int screenWidth;
    public static int screenHeight;

    public static  boolean first_time_run = true;


    // LOG TYPE
    public static String logtype="";


    public static boolean auto_timezone=true;
    public static boolean hdmi=false;


    // DEVICE FIRMWARE VERSION
    public static String firmware_version = "";

    // DEVICE SCREEN RESOlUTION
    public static String screensize = "";

    // OPERATING  SYSTEM  OF  THE DEVICE
    public static String operating_system = "";

    // TYPE/MODEL OF THE DEVICE
    public static String devicebrand = "";

    public static String pallyTok= "";

    // etag for upgrade response
    public static String upgradeEtag;

    //etag for menu
    public static String mainMenuEtag;

    // etag for info at livetv
    public static String channelsListEtag;
    public static String channelsGenreEtag;
    public static String personalchannelsGenreEtag;
    public static String channelsFavoritesEtag;

    // etag of vod
    public static String vodListEtag;
    public static String vodCategoriesEtag;
    public static String vodSuggestionsEtag;
    public static String vodSubtitlesEtag;

    public static String categoryFilmsEtag;

    public static String vodMostwatchedEtag;
    public static String vodMostratedEtag;

    public static int COMPANY_ID=1;


    /**
     * Initialize global variables
     */
    public static void initializeGlobalVariables() {
        // Needs a non-null Utils.getContext(); the preferences go to a private store named
        // "Settings".
        shared_preference = new SharedPreferenceManager(Utils.getContext(), "Settings", Application.MODE_PRIVATE);
        http_request = new HttpRequest();
        db_queries = new DatabaseQueries();
        // This must run before initializeDatabase, because the database name is applicationName
        // followed by "_gradle12"; in the other order the name would lack the app name.
        applicationName = Utils.getContext().getResources().getString(R.string.app_name);

        TimezoneUtil.initTimezone();
        initializeDatabase();
    }


    /**
     * Gets a Database Manager instance
     */
    public static DatabaseManager getDatabaseManager() {
        // Creates the manager on the first call and returns the same instance afterwards, so all
        // of initializeDatabase's calls reach one manager.
        if (database == null) {
            database = new DatabaseManager(Utils.getContext());
        }
        return database;
    }

    /**
     * Get device package info
     */
    public static PackageInfo getPackageInfo() {
        // Returns null when there is no context yet or the package lookup throws; nothing is
        // cached in that case, so the next call tries again.
        if (package_info == null) {
            try {
                if (Utils.getContext() != null) {
                    package_info = Utils.getContext().getPackageManager().getPackageInfo(Utils.getContext().getPackageName(), 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return package_info;

    }



    public static void initializeDatabase() {
        // Every table object is registered with the manager before createDatabase is called at the
        // end.
        getDatabaseManager().addTable(new ServerObject());
        getDatabaseManager().addTable(new TVChannelObject());
        getDatabaseManager().addTable(new MenuObject());
        getDatabaseManager().addTable(new ChannelCategoryObject());
        getDatabaseManager().addTable(new ComboObject());

        getDatabaseManager().addTable(new SubscriptionObject());
        getDatabaseManager().addTable(new VODCategoryObject());
        getDatabaseManager().addTable(new VODObject());

        getDatabaseManager().addTable(new SubtitleObject());

        getDatabaseManager().addTable(new VodRecommendedObject());
        getDatabaseManager().addTable(new VodTopRatedObject());
        getDatabaseManager().addTable(new VodMostWatchedObject());
        getDatabaseManager().addTable(new VodRelatedObject());
        getDatabaseManager().addTable(new MenuObjectLayer());

        getDatabaseManager().createDatabase(applicationName+"_gradle12", 14);

    }

    public static long getTokenTimestamp() {
        // When custom time is not considered, the plain device clock is returned; otherwise the
        // stored offset is added only while useCustomTime is set, e.g. after setTokenTimestamp(now
        // + 600000) this returns about now + 600000.
        if(!Utils.shouldConsiderCustomTime()) {
            return System.currentTimeMillis();
        }
        return Global.useCustomTime ? System.currentTimeMillis() + tokenDeltaValue : System.currentTimeMillis();
    }

    public static void setTokenTimestamp(long value) {
        tokenTimestamp = value;
        // The difference must be strictly greater than 120000 ms: now + 120000 gives false, now +
        // 600000 gives true, and any value behind the device clock gives false.
        useCustomTime = (value - System.currentTimeMillis() > tokenAllowedDelta);
        // 172800000 ms is 48 hours, so the EPG stays enabled while the given value is less than 48
        // hours ahead of the device clock, including any value behind it.
        shouldShowEPG = (value - System.currentTimeMillis() < 172800000);

        // The offset comes from a new clock read, so it can be a millisecond or so smaller than
        // the difference tested above.
        if(useCustomTime)
            tokenDeltaValue = value - System.currentTimeMillis();
    }


}
