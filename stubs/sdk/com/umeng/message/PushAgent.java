package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

/**
 * Stand-in for Umeng push's PushAgent (the push SDK's core is native code that does not run here,
 * and no push server is reachable): only the device's tags, kept locally by TagManager.
 */
public class PushAgent {
    private static PushAgent instance;
    private final TagManager tagManager;

    private PushAgent(Context context) {
        tagManager = new TagManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
