package com.braradex.braradex.webtv.util;

import com.braradex.braradex.webtv.api.AuthInterceptor;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.MakeWebRequests;

import java.util.HashMap;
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

    /** The Authorization value for a request to endPoint, as AuthInterceptor makes it. */
    public String getAuthorization(String endPoint) {
        return new AuthInterceptor().getAuthorization(endPoint);
    }

    /** Headers for pages of the backend loaded in a WebView. */
    public Map<String, String> getWebViewHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
        headers.put("Authorization", getAuthorization(""));
        headers.put("auth", Utils.getHttpParams());
        return headers;
    }

    /** MakeWebRequests' request parameters, with the auth value made by Utils.getAuth for the account that logs in. */
    public HashMap<String, String> httpRequestParameters(String auth) {
        HashMap<String, String> map = MakeWebRequests.httpRequestParameters();
        map.put("auth", auth);
        return map;
    }
}
