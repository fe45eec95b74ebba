// Stand-in for the Google Analytics implementation (play-services-analytics-impl), which no
// registry serves: the members the app calls. Hits are kept and written to the log, as in dry-run
// mode, since no analytics service is reachable.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one shared instance, built from the first context's application context; it creates and
 * remembers trackers and stores and logs each hit given to addHit.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final Logger logger = new Logger();
    private final List<Tracker> trackers = new ArrayList<>();
    private final List<String> hits = new ArrayList<>();
    private boolean dryRun;
    private int localDispatchPeriod = 1800;
    private boolean autoActivityReports;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /**
     * This stub only stores the period and never reads it, unlike the library, which dispatches
     * queued hits at this interval in seconds.
     */
    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    /** Reports each started activity to the trackers that track activities automatically. */
    public void enableAutoActivityReports(Application application) {
        if (autoActivityReports) {
            return;
        }
        autoActivityReports = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                for (Tracker tracker : trackers) {
                    tracker.onActivityStarted(activity);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(this, trackingId);
        trackers.add(tracker);
        return tracker;
    }

    Context getContext() {
        return context;
    }

    synchronized void addHit(String trackingId, String hit) {
        hits.add(hit);
        logger.log(dryRun ? 1 : 0, "hit " + trackingId + ": " + hit);
    }
}
