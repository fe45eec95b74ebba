// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the members the app calls, doing the work with OkHttp.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: a form POST answered with JSON, or a download to a file. Callbacks run on the
 * main thread, as in the library.
 */
public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private final String dirPath;
    private final String fileName;
    private AnalyticsListener analyticsListener;
    private DownloadProgressListener downloadProgressListener;

    private ANRequest(Request request, String dirPath, String fileName) {
        this.request = request;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public ANRequest setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final long start = System.currentTimeMillis();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    report(start, response, text.length());
                    if (!response.isSuccessful()) {
                        MAIN.post(() -> listener.onError(new ANError(response.code(), text)));
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    MAIN.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    MAIN.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    public void startDownload(final DownloadListener listener) {
        new Thread(() -> {
            try {
                download();
                MAIN.post(listener::onDownloadComplete);
            } catch (ANError e) {
                MAIN.post(() -> listener.onError(e));
            }
        }, "ANRequest-download").start();
    }

    /** Downloads on the calling thread. */
    public boolean executeForDownload() {
        // Returns a plain true or false in this stub, whereas the library's executeForDownload
        // returns an ANResponse that carries the success flag or the error.
        try {
            download();
            return true;
        } catch (ANError e) {
            return false;
        }
    }

    private void download() throws ANError {
        long start = System.currentTimeMillis();
        try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new ANError(response.code(), null);
            }
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new ANError(new IOException("Cannot create " + dirPath));
            }
            long total = body.contentLength();
            long done = 0;
            File part = new File(dir, fileName + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (downloadProgressListener != null) {
                        final long bytes = done;
                        MAIN.post(() -> downloadProgressListener.onProgress(bytes, total));
                    }
                }
            }
            File target = new File(dir, fileName);
            if (!part.renameTo(target)) {
                throw new ANError(new IOException("Cannot write " + target));
            }
            report(start, response, done);
        } catch (IOException e) {
            throw new ANError(e);
        }
    }

    private void report(long start, Response response, long bytesReceived) {
        if (analyticsListener != null) {
            final long time = System.currentTimeMillis() - start;
            final long sent = request.body() == null ? 0 : contentLength(request);
            final boolean fromCache = response.cacheResponse() != null && response.networkResponse() == null;
            MAIN.post(() -> analyticsListener.onReceived(time, sent, bytesReceived, fromCache));
        }
    }

    private static long contentLength(Request request) {
        try {
            return request.body().contentLength();
        } catch (IOException e) {
            return 0;
        }
    }

    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        Object tag;
        Priority priority = Priority.MEDIUM;
        CacheControl cacheControl;

        Builder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        B self() {
            return (B) this;
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        /**
         * The priority is stored but never read in this stub, so requests reach OkHttp's
         * dispatcher in call order. The library uses the priority to order its own request queue.
         */
        public B setPriority(Priority priority) {
            this.priority = priority;
            return self();
        }

        public B addHeaders(String key, String value) {
            headers.put(key, value);
            return self();
        }

        public B setUserAgent(String userAgent) {
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
            return self();
        }

        public B setMaxAgeCacheControl(int maxAge, TimeUnit timeUnit) {
            cacheControl = new CacheControl.Builder().maxAge(maxAge, timeUnit).build();
            return self();
        }

        Request.Builder requestBuilder() {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (cacheControl != null) {
                builder.cacheControl(cacheControl);
            }
            return builder;
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> parameters) {
            if (parameters != null) {
                bodyParameters.putAll(parameters);
            }
            return this;
        }

        public ANRequest build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                form.add(parameter.getKey(), parameter.getValue() == null ? "" : parameter.getValue());
            }
            return new ANRequest(requestBuilder().post(form.build()).build(), null, null);
        }
    }

    public static class DownloadBuilder extends Builder<DownloadBuilder> {
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(url);
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(requestBuilder().get().build(), dirPath, fileName);
        }
    }
}
