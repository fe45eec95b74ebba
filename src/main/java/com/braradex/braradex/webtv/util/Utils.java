package com.braradex.braradex.webtv.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.BuildConfig;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Device, build and account helpers shared by the whole app.
 */
public class Utils {

    // App ids the backend knows: 1 Android box, 2 Android mobile, 4 Android smart TV.
    public static final String APP_ID_BOX = "1";
    public static final String APP_ID_MOBILE = "2";
    public static final String APP_ID_SMART_TV = "4";

    /** The kind of device, worked out when the class loads and again by initUtil(). */
    public static String AppID = appIdOf(getContext());

    // Intent data that tells ChannelActivity which screen to open.
    public static final String LIVE_TV = "braradex://live_tv";
    public static final String CATCHUP_TV = "braradex://catchup_tv";
    public static final String INFO_CHANNEL = "braradex://info_channel";

    // Intent extras
    public static final String CURRENT_CATEGORY_ID = "current_category_id";
    public static final String IS_MENU_LANGUAGE = "is_menu_language";

    public static final int RESPONSE_CODE_NOT_MODIFIED = 304;

    private static final String MAC_ADDRESS_UNKNOWN = "02:00:00:00:00:00";

    /** The client this build is made for, named by the build flavor. */
    private static final Client CLIENT = clientOfFlavor(BuildConfig.FLAVOR);

    private static Client clientOfFlavor(String flavor) {
        for (Client client : Client.values()) {
            if (client.name().equalsIgnoreCase(flavor)) {
                return client;
            }
        }
        return Client.BRARADEX;
    }

    public static Context getContext() {
        return BraradexApplication.get();
    }

    /**
     * Works out the kind of device and the app id sent to the backend: a television UI is a smart TV
     * when the device has a built-in TV tuner framework (live TV), otherwise a box; anything else is
     * mobile.
     */
    public static void initUtil() {
        Context context = getContext();
        if (context != null) {
            AppID = appIdOf(context);
        }
    }

    private static String appIdOf(Context context) {
        if (context == null || !isTelevision(context)) {
            return APP_ID_MOBILE;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_TV) ? APP_ID_SMART_TV : APP_ID_BOX;
    }

    private static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static boolean isClient(Client client) {
        return CLIENT == client;
    }

    public static boolean isMobile() {
        return APP_ID_MOBILE.equals(AppID);
    }

    public static boolean isBox() {
        return APP_ID_BOX.equals(AppID);
    }

    public static boolean isSmartTv() {
        return APP_ID_SMART_TV.equals(AppID);
    }

    public static boolean isAmazonFireTv() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("AFT");
    }

    /**
     * The app is valid only when it runs under the application id it was built with; a repackaged
     * copy closes at start.
     */
    public static boolean isAppValid() {
        Context context = getContext();
        return context != null && BuildConfig.APPLICATION_ID.equals(context.getPackageName());
    }

    /** Boxes often have no battery-backed clock, so they follow the server's time. */
    public static boolean shouldConsiderCustomTime() {
        return isBox();
    }

    // ---------------------------------------------------------------- account

    public static String getUsername() {
        return decryptPref(BraradexCacheKey.USERNAME_ENCRYPTED);
    }

    public static String getPassword() {
        return decryptPref(BraradexCacheKey.PASSWORD_ENCRYPTED);
    }

    private static String decryptPref(String key) {
        PrefsHelper prefs = PrefsHelper.getInstance();
        if (!prefs.isSet(key)) {
            return "";
        }
        try {
            return Encryption.Decrypt(prefs.getString(key, ""), prefs.getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The auth parameter of this account, made by the rule of MakeWebRequests.httpRequestParameters
     * (which makes it for the saved account): plain text until a login has stored the server's
     * encryption key, then encrypted with that key, and plain text when the key can't be read.
     */
    public static String getAuth(String username, String password) {
        PrefsHelper prefs = PrefsHelper.getInstance();
        String text = "username=" + username + ";password=" + password
                + ";boxid=" + prefs.getString(BraradexCacheKey.BOXID, "")
                + ";appid=" + AppID
                + ";timestamp=" + System.currentTimeMillis()
                + ";mac_address=" + getMacAddress();
        if (!prefs.isSet(BraradexCacheKey.ENCRYPTION_KEY)) {
            return text;
        }
        try {
            String key = Encryption.Decrypt(prefs.getString(BraradexCacheKey.ENCRYPTION_KEY, ""), prefs.getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
            return Encryption.Encrypt(text, key);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    public static String getAuth() {
        return com.braradex.braradex.webtv.network.MakeWebRequests.httpRequestParameters().get("auth");
    }

    /** The "auth" header value: the auth parameter of the saved account. */
    public static String getHttpParams() {
        return getAuth();
    }

    // ---------------------------------------------------------------- device

    public static String getMacAddress() {
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        if (builder.length() > 0) {
                            builder.append(':');
                        }
                        builder.append(String.format(Locale.US, "%02X", b));
                    }
                    return builder.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return MAC_ADDRESS_UNKNOWN;
    }

    public static String getAndroidVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getLanguage(Context context) {
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
        return locale.getISO3Language();
    }

    public static boolean isOnline() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasWifi() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "1" on Wi-Fi, "2" on any other network. */
    public static String getNetType() {
        return hasWifi() ? "1" : "2";
    }

    /** Reads the HDMI switch state the kernel exposes; false where there is none. */
    public static boolean isHDMIPluggedIn() {
        File state = new File("/sys/devices/virtual/switch/hdmi/state");
        if (!state.exists()) {
            state = new File("/sys/class/switch/hdmi/state");
        }
        if (!state.exists()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(state))) {
            String line = reader.readLine();
            return line != null && line.trim().equals("1");
        } catch (Exception e) {
            return false;
        }
    }

    /** The first non-loopback IPv4 address of the device, "" when there is none. */
    public static String getPublicIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    // ---------------------------------------------------------------- player

    /** The player chosen in the settings; exoplayer when none is stored. */
    public static String getPlayer() {
        return PrefsHelper.getInstance().getString(BraradexCacheKey.PLAYER, CurrentPlayer.exoplayer.name());
    }

    public static boolean isPlayer(CurrentPlayer player) {
        return player.name().equalsIgnoreCase(getPlayer());
    }

    /** Title prefix of the filler event shown where a channel has no EPG. */
    public static String getEpgFillerName() {
        Context context = getContext();
        return context == null ? "" : context.getString(R.string.epg_filler_prefix);
    }

    // ---------------------------------------------------------------- ui

    public static void ToastMessage(String message) {
        Context context = getContext();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Drawable shown while, or instead of, the background image from the settings. */
    public static int getDefaultBackgroundImage(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? R.drawable.default_background_portrait : R.drawable.default_background_landscape;
    }

    /** Background image URL from the last settings, per orientation; "" when none. */
    public static String getBackgroundImageUrl(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return PrefsHelper.getInstance().getString("main_menu_portrait_background_url", "");
        }
        return PrefsHelper.getInstance().getString(BraradexCacheKey.MAIN_MENU_BACKGROUND_URL, "");
    }

    /** Day name ("Monday") of a "yyyy-MM-dd" date; the text itself when it does not parse. */
    public static String getDayOfWeek(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("EEEE", LocaleHelper.getLocale()).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /** Restarts the app from its launcher. */
    public static void refresh() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ProcessPhoenix.triggerRebirth(context, intent);
        }
    }
}
