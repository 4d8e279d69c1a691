/*
 * Keeps one language code in a preferences file of its own, separate from SharedPrefs and TinyDB,
 * and builds a context whose configuration uses that code. Only code that uses the returned
 * context sees the language.
 */
package com.cz.APlusPlayerTV.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language: a language code kept in its own preferences and applied to a context.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "LocaleHelper";
    private static final String SELECTED_LANGUAGE = "language";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Applies the stored language, or defaultLanguage when none is stored (and stores it). */
    public static Context onAttach(Context context, String defaultLanguage) {
        // setLocale saves whatever it is given, so the default is written on the first call and
        // ignored on later ones.
        return setLocale(context, prefs(context).getString(SELECTED_LANGUAGE, defaultLanguage));
    }

    /** The stored code, or the device's language when none is stored. */
    public static String getLanguage(Context context) {
        return prefs(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /** Stores the code and returns the context with that locale applied. */
    public static Context setLocale(Context context, String language) {
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        // The change is made on a copy, so the context passed in keeps its old locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
