package com.up.upcbmls.util;

import android.app.Activity;

import java.util.Stack;

/**
 * One app-wide stack of activities that can be finished together.
 */
public class AppManagers {

    private static Stack<Activity> activityStack;
    private static AppManagers instance;

    private AppManagers() {
    }

    public static AppManagers getAppManager() {
        if (instance == null) {
            instance = new AppManagers();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
