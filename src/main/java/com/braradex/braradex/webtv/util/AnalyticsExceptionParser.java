package com.braradex.braradex.webtv.util;

import com.google.android.gms.analytics.ExceptionParser;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports crashes to analytics with the thread name and the whole stack trace instead of the
 * short default description.
 */
public class AnalyticsExceptionParser implements ExceptionParser {

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return "Thread: " + threadName + ", Exception: " + writer;
    }
}
