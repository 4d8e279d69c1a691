/*
 * Each list is stored through Gson as one JSON string in the "TinyDB" preferences file and read
 * back whole.
 */
package com.cz.APlusPlayerTV.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * String lists kept in preferences as JSON arrays (the hidden category names).
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /** The stored list, or an empty one when none is stored. */
    public ArrayList<String> getListString(String key) {
        // An unset key parses "[]" and gives an empty list; the anonymous TypeToken keeps the
        // String element type.
        return new Gson().fromJson(preferences.getString(key, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void putListString(String key, ArrayList<String> list) {
        // Writes the whole list and replaces whatever was stored.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
