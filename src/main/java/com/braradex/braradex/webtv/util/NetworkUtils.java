package com.braradex.braradex.webtv.util;

import android.os.Build;

import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.global.Global;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds what identifies the device and the account to the backend outside Retrofit: the
 * Authorization value, the headers of web pages opened in a WebView and the form parameters of
 * the login requests.
 */
public class NetworkUtils {

    private static NetworkUtils instance;

    public static synchronized NetworkUtils get() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /** True once an account is saved on the device; guests use the guest paths. */
    public static boolean isAuthorized() {
        return PrefsHelper.getInstance().isLoggedIn();
    }

    /**
     * The Authorization value for a request to endPoint: the account and device as JSON, encrypted
     * with the application's bean. "" when it cannot be built.
     */
    public String getAuthorization(String endPoint) {
        try {
            JSONObject jsonAuth = new JSONObject();
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_USERNAME, Utils.getUsername());
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_PASSWORD, Utils.getPassword());
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_ID, Utils.AppID);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_BUNDLE, Global.getPackageInfo().applicationInfo.packageName);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_NAME, Global.applicationName);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_VERSION, Global.getPackageInfo().versionName);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_API_VERSION, Build.VERSION.SDK_INT);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_COMPANY_ID, Global.COMPANY_ID);
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_DEVICE_ID, PrefsHelper.getInstance().getString(BraradexCacheKey.BOXID, ""));
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_TIMESTAMP, System.currentTimeMillis());
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_API_URL, endPoint.replace("\\", ""));
            return Encryption.encrypt(jsonAuth.toString(), BraradexApplication.get().getBean());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Headers for pages of the backend loaded in a WebView. */
    public Map<String, String> getWebViewHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
        headers.put("Authorization", getAuthorization(""));
        headers.put("auth", Utils.getHttpParams());
        return headers;
    }

    /** The login form parameters around an auth value made by Utils.getAuth. */
    public HashMap<String, String> httpRequestParameters(String auth) {
        HashMap<String, String> map = new HashMap<>();
        String versionName = Global.getPackageInfo() == null ? "" : Global.getPackageInfo().versionName;
        map.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
        map.put("auth", auth);
        map.put("macaddress", Utils.getMacAddress());
        map.put("appid", Utils.AppID);
        map.put("appversion", versionName);
        map.put("api_version", Utils.getAndroidVersion());
        map.put("language", Locale.getDefault().getISO3Language());
        map.put("ntype", Utils.getNetType());
        map.put("os", Global.operating_system);
        map.put("screensize", Global.screensize);
        map.put("devicebrand", Global.devicebrand);
        map.put("firmwareversion", Global.firmware_version);
        map.put("hdmi", String.valueOf(Global.hdmi));
        map.put("device_timezone", String.valueOf(TimezoneUtil.getTimezone()));
        map.put("app_name", Global.applicationName);
        return map;
    }
}
