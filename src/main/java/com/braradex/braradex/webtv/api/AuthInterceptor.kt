/*
 * Rewrites every outgoing OkHttp request to add headers before it proceeds. A company_id header is
 * always added. Every URL except the company list also gets an encrypted Authorization token and
 * an auth value. The settings URL also gets SDK and app version headers. getAuthorization builds
 * the token as a JSON object of credentials, app details, device id, current time and the request
 * URL, then encrypts it with the application's bean.
 */
package com.braradex.braradex.webtv.api

import android.os.Build

import com.braradex.braradex.webtv.BraradexApplication
import com.braradex.braradex.webtv.encryption.Encryption
import com.braradex.braradex.webtv.global.Global
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.PrefsHelper
import com.braradex.braradex.webtv.util.Utils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("company_id", Global.COMPANY_ID.toString())

        // The URL checks are substring matches on the full URL string, so they also match query
        // strings or longer paths that contain the text.
        if (!chain.request().url().toString().contains("apiv2/credentials/company_list")) {
            request.addHeader("Authorization", getAuthorization(chain.request().url().toString()))
            request.addHeader("auth", Utils.getHttpParams())
        }

        if (chain.request().url().toString().contains("apiv2/settings/settings")) {
            request.addHeader("api_version", Build.VERSION.SDK_INT.toString())
            request.addHeader("appversion", Global.getPackageInfo().versionName)
        }
        return chain.proceed(request.build())
    }

    // created the authorizaiton key - encrypted json object
    fun getAuthorization(endPoint: String): String {
        // A missing box id becomes an empty device id in the token.
        val boxId = PrefsHelper.getInstance().getString(BraradexCacheKey.BOXID, "")
        val jsonAuth = JSONObject()
        val authKey: String
        try {
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_USERNAME, Utils.getUsername())
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_PASSWORD, Utils.getPassword())
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_ID, Utils.AppID)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_BUNDLE, Global.getPackageInfo().applicationInfo?.packageName)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_NAME, Global.applicationName)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_APP_VERSION, Global.getPackageInfo().versionName)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_API_VERSION, Build.VERSION.SDK_INT)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_COMPANY_ID, Global.COMPANY_ID)
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_DEVICE_ID, boxId)
            // The millisecond timestamp makes each token differ, even for repeated calls to the
            // same URL.
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_TIMESTAMP, System.currentTimeMillis())
            jsonAuth.put(BraradexCacheKey.AuthKeys.KEY_API_URL, endPoint.replace("\\", ""))

            val application: BraradexApplication = BraradexApplication.get()
            authKey = Encryption.encrypt(jsonAuth.toString(), application.bean)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return authKey
    }
}
