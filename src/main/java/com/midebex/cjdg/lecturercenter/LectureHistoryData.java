/*
 * Stores the history list as one JSON string under a single key in a private preferences file.
 * getLocalData reads and parses it, and saveData writes the whole list back. checkSameValue lets a
 * caller test a list for a keyword before adding it. Nothing here trims, orders or removes
 * duplicates, so callers load the list, change it and save it again.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midebex.cjdg.applacation.CjdgApplacation;

import java.util.ArrayList;
import java.util.List;

/**
 * The lecturer-center search history (the last keywords), kept in the app's preferences.
 */
public class LectureHistoryData {

    private static final String PREFS = "lecture_search_history";
    private static final String KEY = "history";

    private static SharedPreferences prefs() {
        return CjdgApplacation.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<String> getLocalData() {
        // A missing key gives null here, and that case ends in a new empty list.
        String json = prefs().getString(KEY, null);
        if (json != null) {
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            // Gson returns null for the JSON text null, so that case also ends in an empty list.
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    public static boolean checkSameValue(List<String> list, String value) {
        // A null list never contains the value. contains uses equals, so the match is exact and
        // case-sensitive.
        return list != null && list.contains(value);
    }

    public static void saveData(List<String> list) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getLocalData right after sees the new list.
        prefs().edit().putString(KEY, new Gson().toJson(list)).apply();
    }
}
