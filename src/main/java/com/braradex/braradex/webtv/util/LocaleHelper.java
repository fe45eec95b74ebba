package com.braradex.braradex.webtv.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the language the user picked and applies it to every context the app creates. The choice
 * lives in its own preferences file, since this runs in attachBaseContext, before PrefsHelper can
 * be used.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "locale_helper";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private static Locale currentLocale = Locale.getDefault();

    /** Wraps the base context with the saved language (the device language when none is saved). */
    public static Context onAttach(Context context) {
        String language = getPersistedData(context, Locale.getDefault().getLanguage());
        return updateResources(context, language);
    }

    /** The saved language code, e.g. "en"; the device language when none is saved. */
    public static String getLanguage(Context context) {
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        persist(context, language);
        return updateResources(context, language);
    }

    /** The locale last applied. */
    public static Locale getLocale() {
        return currentLocale;
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        return prefs(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        currentLocale = locale;

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
