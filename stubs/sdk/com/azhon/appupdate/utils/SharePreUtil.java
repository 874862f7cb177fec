package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AppUpdate's SharePreUtil (not served by the registry), which the app uses as its
 * own preferences: strings in one SharedPreferences file.
 */
public class SharePreUtil {
    private static final String NAME = "app_update_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
