package com.braradex.braradex.webtv.players.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.braradex.braradex.webtv.BraradexApplication;

import java.io.File;

/**
 * ExoPlayer helpers shared by the players: the application's data source factory and the one
 * download cache of the process.
 */
public class ExoUtils {

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    private static Cache downloadCache;

    /** The application's (read-only cached) data source factory. */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        return ((BraradexApplication) context.getApplicationContext()).buildDataSourceFactory();
    }

    /** Created on first use in the app's files directory; a SimpleCache may exist once per folder. */
    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File directory = context.getExternalFilesDir(null);
            if (directory == null) {
                directory = context.getFilesDir();
            }
            downloadCache = new SimpleCache(new File(directory, DOWNLOAD_CONTENT_DIRECTORY), new NoOpCacheEvictor(),
                    new ExoDatabaseProvider(context));
        }
        return downloadCache;
    }
}
