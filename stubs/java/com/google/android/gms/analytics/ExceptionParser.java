// Stand-in for the Google Analytics implementation (play-services-analytics-impl), which no
// registry serves: the members the app calls. Hits are kept and written to the log, as in dry-run
// mode, since no analytics service is reachable.
package com.google.android.gms.analytics;

public interface ExceptionParser {

    String getDescription(String threadName, Throwable throwable);
}
