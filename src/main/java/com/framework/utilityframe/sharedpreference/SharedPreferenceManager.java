/*
 * Wraps one SharedPreferences file, opened in the constructor with the given name and mode. The
 * getters return the default when a key is absent. setValue stores strings.
 */
package com.framework.utilityframe.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file, read and written by key.
 */
public class SharedPreferenceManager {
    private final SharedPreferences preferences;

    public SharedPreferenceManager(Context context, String name, int mode) {
        this.preferences = context.getSharedPreferences(name, mode);
    }

    /**
     * Throws ClassCastException when the key holds a value that is not an int.
     */
    public int getInt(String key, int default_value) {
        return this.preferences.getInt(key, default_value);
    }

    public String getString(String key, String default_value) {
        return this.preferences.getString(key, default_value);
    }

    public void setValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        this.preferences.edit().putString(key, value).apply();
    }
}
