/*
 * Every method opens the same "APlusPlayerTV" file by name and reads or writes one key. Saves use
 * apply, so a new value can be read at once while the disk write happens in the background. A key
 * must be read with the type it was saved with, because SharedPreferences throws
 * ClassCastException otherwise.
 */
package com.cz.APlusPlayerTV.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one preferences file.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "APlusPlayerTV";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" when the key is unset. */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /** Returns 0 when the key is unset. */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * There is no one-argument overload for booleans, so callers always pass the default.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Removes every stored setting. */
    public static void clearData(Context context) {
        // Only this file is emptied; the LocaleHelper and TinyDB files keep their values.
        prefs(context).edit().clear().apply();
    }
}
