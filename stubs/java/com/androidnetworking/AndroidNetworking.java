// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the members the app calls, doing the work with OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client = new OkHttpClient();

    /** One client for the app, with a 10 MB HTTP cache in the app's cache folder. */
    public static void initialize(Context context) {
        client = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "android_networking"), 10L * 1024 * 1024))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
