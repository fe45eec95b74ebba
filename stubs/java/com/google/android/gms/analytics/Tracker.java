// Stand-in for the Google Analytics implementation (play-services-analytics-impl), which no
// registry serves: the members the app calls. Hits are kept and written to the log, as in dry-run
// mode, since no analytics service is reachable.
package com.google.android.gms.analytics;

import android.app.Activity;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private boolean autoActivityTracking;
    private ExceptionReporter exceptionReporter;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** Installs (or removes) an ExceptionReporter as the default uncaught-exception handler. */
    public synchronized void enableExceptionReporting(boolean enabled) {
        if (enabled && exceptionReporter == null) {
            exceptionReporter = new ExceptionReporter(this, Thread.getDefaultUncaughtExceptionHandler(), analytics.getContext());
            Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
        } else if (!enabled && exceptionReporter != null) {
            if (Thread.getDefaultUncaughtExceptionHandler() == exceptionReporter) {
                Thread.setDefaultUncaughtExceptionHandler(exceptionReporter.getDefaultHandler());
            }
            exceptionReporter = null;
        }
    }

    void onActivityStarted(Activity activity) {
        if (autoActivityTracking) {
            analytics.addHit(trackingId, "screenview " + activity.getClass().getName());
        }
    }

    void sendException(String description, boolean fatal) {
        analytics.addHit(trackingId, "exception fatal=" + fatal + " " + description);
    }
}
