package com.up.upcbmls.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.up.upcbmls.util.CrashLogCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the application context for code without one, and a list of activities
 * that a flow (a login, a registration, a publication) closes together when it ends.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * Activities that a flow has collected with addActivity; finishActivity finishes them all.
     * Callers empty the list themselves (list.clear()).
     */
    public static List<Activity> list = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 崩溃日志收集. The collector may be set up once per process only (see its init), so a
        // new application object in the same process keeps the one already installed.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashLogCollector)) {
            CrashLogCollector.getInstance().init(this);
        }
        // Sharing (PopShare reads MobSDK.getContext()); the map, push and IM start where they're used.
        com.mob.MobSDK.init(this);
    }

    /**
     * The application context.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Adds an activity to the list that finishActivity closes.
     */
    public static void addActivity(Activity activity) {
        list.add(activity);
    }

    /**
     * Finishes every activity in the list. The list itself is left as it is.
     */
    public static void finishActivity() {
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
