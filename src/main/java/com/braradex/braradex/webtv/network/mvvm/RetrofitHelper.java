package com.braradex.braradex.webtv.network.mvvm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.api.AuthInterceptor;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.util.Server;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the app's server. The base URL is Server.AppHost, read each time a
 * client is built, because MainActivity may replace it with the SERVER preference after start.
 * An authorized client carries AuthInterceptor (company_id, Authorization and auth headers); the
 * login-like calls that send their own auth form field use an unauthorized one. All clients share
 * one HTTP cache, so a cached answer revalidated by the server comes back with a 304 network
 * response (see BraradexRepository).
 */
public class RetrofitHelper {

    private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024;
    private static final int TIMEOUT_SECONDS = 30;

    private static RetrofitHelper instance;
    private static Cache cache;
    private static MagoService magoService;
    private static String magoServiceHost;

    public RetrofitHelper() {
    }

    public static synchronized RetrofitHelper get() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * One authorized service, rebuilt when Server.AppHost has changed since it was made.
     */
    public static synchronized MagoService getMagoServiceInstance() {
        if (magoService == null || !Server.AppHost.equals(magoServiceHost)) {
            magoServiceHost = Server.AppHost;
            magoService = get().apiService();
        }
        return magoService;
    }

    public MagoService apiService() {
        return apiService(true);
    }

    public MagoService apiService(boolean authorized) {
        return retrofit(authorized).create(MagoService.class);
    }

    /**
     * Authorized service whose answers without their own Cache-Control are kept in the cache for
     * maxAgeSeconds; 0 makes every request go back to the server.
     */
    public MagoService apiService(int maxAgeSeconds) {
        OkHttpClient client = getOkHttpClient(true).newBuilder()
                .addNetworkInterceptor(new CacheControlInterceptor(maxAgeSeconds))
                .build();
        return retrofit(client).create(MagoService.class);
    }

    public Retrofit retrofit(boolean authorized) {
        return retrofit(getOkHttpClient(authorized));
    }

    private Retrofit retrofit(OkHttpClient client) {
        // Scalars first, so Call<String> gets the raw body; everything else is JSON. Callbacks run on
        // the main thread, where the repositories set their LiveData.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(Server.AppHost)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public OkHttpClient getOkHttpClient(boolean authorized) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Cache httpCache = getCache();
        if (httpCache != null) {
            builder.cache(httpCache);
        }
        if (authorized) {
            builder.addInterceptor(new AuthInterceptor());
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(Global.ENABLE_NETWORK_LOGS ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        return builder.build();
    }

    /**
     * One Cache for every client: OkHttp must not have two caches on the same directory.
     */
    private static synchronized Cache getCache() {
        if (cache == null) {
            Context context = BraradexApplication.get();
            if (context == null) {
                return null;
            }
            cache = new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE_BYTES);
        }
        return cache;
    }

    /**
     * Gives answers without a Cache-Control header a max-age, so OkHttp may keep them.
     */
    private static class CacheControlInterceptor implements Interceptor {
        private final int maxAgeSeconds;

        CacheControlInterceptor(int maxAgeSeconds) {
            this.maxAgeSeconds = maxAgeSeconds;
        }

        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            Response response = chain.proceed(chain.request());
            if (response.header("Cache-Control") != null || !"GET".equals(chain.request().method())) {
                return response;
            }
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAgeSeconds)
                    .build();
        }
    }
}
