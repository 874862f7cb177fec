package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

/**
 * Stand-in for Umeng push's PushAgent (the push SDK's core is native code that does not run here,
 * and no push server is reachable): only the device's tags, kept locally by TagManager.
 */
public class PushAgent {
    private final TagManager tagManager;

    private PushAgent(Context context) {
        tagManager = new TagManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The tags live in the context's SharedPreferences, so every agent sees the same ones. */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
