// Stand-in for the Google Analytics implementation (play-services-analytics-impl), which no
// registry serves: the members the app calls. Hits are kept and written to the log, as in dry-run
// mode, since no analytics service is reachable.
package com.google.android.gms.analytics;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler defaultHandler, Context context) {
        this.tracker = tracker;
        this.defaultHandler = defaultHandler;
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    public Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String description = exceptionParser != null
                ? exceptionParser.getDescription(thread == null ? null : thread.getName(), throwable)
                : throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
        tracker.sendException(description, true);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
