package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (ShareSDK's base, not served by the registry): holds the application
 * context that shares are started from. BaseApplication calls init.
 */
public class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }
}
