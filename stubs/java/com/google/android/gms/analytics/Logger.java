// Stand-in for the Google Analytics implementation (play-services-analytics-impl), which no
// registry serves: the members the app calls. Hits are kept and written to the log, as in dry-run
// mode, since no analytics service is reachable.
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {

    // LogLevel values of the library: 0 verbose, 1 info, 2 warning, 3 error.
    private int logLevel = 1;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }

    void log(int level, String message) {
        if (level >= logLevel) {
            Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, "GAv4", message);
        }
    }
}
