package com.framework.utilityframe.log;

import android.util.Log;

/**
 * The framework's logger: one tag for the whole app.
 */
public class log {
    public static final String TAG = "utilityframe";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
