/*
 * Gathers string constants that serve as preference key names and, in the nested AuthKeys, as JSON
 * field names, so every reader and writer refers to a setting through one constant. These
 * compile-time constant strings are inlined into the classes that use them. Changing a value makes
 * it a different key, and whatever was stored under the old name is no longer read.
 */
package com.braradex.braradex.webtv.util;

/**
 * Names of the keys kept in the "Settings" preferences (PrefsHelper), and of the fields of the
 * Authorization JSON (AuthKeys).
 */
public final class BraradexCacheKey {

    /**
     * The constructor is private and empty so this constants-only class is never instantiated.
     */
    private BraradexCacheKey() {
    }

    // Server and device
    public static final String SERVER = "server";
    public static final String BOXID = "boxid";
    public static final String COMPANY_ID = "company_id";
    public static final String RUNNING_ACTIVITY = "running_activity";

    // Credentials, stored encrypted with the local key kept under ENCRYPTED_LOCAL_ENCRYPTION_KEY
    public static final String USERNAME_ENCRYPTED = "username_encrypted";
    public static final String PASSWORD_ENCRYPTED = "password_encrypted";
    public static final String ENCRYPTION_KEY = "encryption_key";
    /**
     * This key names where the local key itself is stored. ENCRYPTION_KEY is a separate entry, so
     * the two must not be swapped when reading or writing credentials.
     */
    public static final String ENCRYPTED_LOCAL_ENCRYPTION_KEY = "encrypted_local_encryption_key";
    public static final String TIBOUSERNAME = "tibousername";
    public static final String PASSWORD_CHANGED = "password_changed";

    // Settings from the server
    public static final String PIN = "pin";
    public static final String SHOWADULT = "showadult";
    public static final String PLAYER = "player";
    public static final String DAYSLEFT = "daysleft";
    public static final String LOGO_URL = "logo_url";
    public static final String DEFAULT_URL_VALUE = "";
    public static final String MAIN_MENU_BACKGROUND_URL = "main_menu_background_url";
    public static final String VOD_BACKGROUND_URL = "vod_background_url";
    public static final String ACTIVITY_TIMEOUT = "activity_timeout";
    public static final String CHANNEL_LOG_TIME = "channel_log_time";
    public static final String LOG_EVENT_INTERVAL = "log_event_interval";
    public static final String AVAILABLE_UPGRADE = "available_upgrade";
    public static final String SUBSCRIPTION_ENDED_MESSAGE = "subscription_ended_message";
    public static final String ONLINE_PAYMENT_URL = "online_payment_url";
    /**
     * AdMobUtil reads this as an int with default 0 and allows ads only when the value equals 1. A
     * missing entry therefore means no ads.
     */
    public static final String GET_ADS = "get_ads";
    public static final String VAST_AD_URL = "vast_ad_url";
    /**
     * AdMobUtil reads this as an int with default 0 and shows the ad when the count is a multiple
     * of Global.interstitialFrequency. With a frequency of 3, the counts 0, 3 and 6 show it, while
     * 1, 2 and 4 do not.
     */
    public static final String ADMOB_ACTIONS = "admob_actions";

    // Cached data versions
    public static final String DATAVERSION = "dataversion";
    public static final String DOWNLOADED = "downloaded";
    public static final String SUBSCRIPTION_VERSION = "subscription_version";
    public static final String LAST_UPDATE_DATE_OF_SUBSCRIPTION = "last_update_date_of_subscription";

    // Live TV
    public static final String PLAYING_CHANNEL = "playing_channel";
    /**
     * The Java name uses mixed case, but the stored string is all lower case. Search by the string
     * when tracing stored data.
     */
    public static final String PLAYING_CHANNEL_Icon_Number = "playing_channel_icon_number";
    public static final String LAST_CHANNEL_VIEWED = "last_channel_viewed";
    public static final String LAST_CHANNEL_VIEWED_NAME = "last_channel_viewed_name";
    public static final String LAST_CHANNEL_VIEWED_PLAYTIME = "last_channel_viewed_playtime";
    public static final String LAST_CATCHUP_CHANNEL_VIEWED = "last_catchup_channel_viewed";
    public static final String LAST_CHANNEL_LOG = "last_channel_log";
    public static final String ADULT_CHANNEL = "adult_channel";
    public static final String ADULT_MOVIE = "adult_movie";

    // VOD
    public static final String VOD_URL = "vod_url";
    public static final String VOD_POSITION = "vod_position";
    public static final String VOD_RESUME = "vod_resume";
    public static final String VOD_STOPPED = "vod_stopped";
    public static final String VOD_RESUME_FROM_ANOTHER_DEVICE = "vod_resume_from_another_device";
    public static final String VOD_RESUME_URL_FROM_ANOTHER_DEVICE = "vod_resume_url_from_another_device";

    /**
     * Field names of the JSON that AuthInterceptor encrypts into the Authorization header.
     */
    public static final class AuthKeys {
        /**
         * These strings become the keys of the JSON in the Authorization payload, so renaming one
         * changes what is sent regardless of the Java name.
         */
        public static final String KEY_USERNAME = "username";
        public static final String KEY_PASSWORD = "password";
        public static final String KEY_APP_ID = "appid";
        public static final String KEY_APP_BUNDLE = "bundle";
        public static final String KEY_APP_NAME = "appname";
        public static final String KEY_APP_VERSION = "appversion";
        public static final String KEY_API_VERSION = "api_version";
        /**
         * This has the same text as the preferences key COMPANY_ID, but it belongs to the JSON.
         * Changing either one leaves the other unchanged.
         */
        public static final String KEY_COMPANY_ID = "company_id";
        public static final String KEY_DEVICE_ID = "device_id";
        public static final String KEY_TIMESTAMP = "timestamp";
        public static final String KEY_API_URL = "api_url";
    }
}
