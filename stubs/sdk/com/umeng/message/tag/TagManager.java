package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Umeng push's TagManager (the push SDK's core is native code that does not run
 * here): the device's push tags, kept in SharedPreferences instead of on Umeng's server. Each
 * call answers its callback at once.
 */
public class TagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private static final String PREFS = "umeng_push_tags";
    private static final String KEY = "tags";
    private static final int MAX_TAGS = 1024;
    private final SharedPreferences prefs;

    public TagManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Set<String> tags() {
        return new LinkedHashSet<>(prefs.getStringSet(KEY, new LinkedHashSet<String>()));
    }

    /**
     * The tags are stored and the callback is answered on the calling thread before this returns,
     * always as a success with status "ok", where Umeng's SDK reports back later from its server.
     */
    public void addTags(TCallBack callBack, String... add) {
        Set<String> tags = tags();
        tags.addAll(Arrays.asList(add));
        prefs.edit().putStringSet(KEY, tags).apply();
        if (callBack != null) {
            callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - tags.size()));
        }
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        Set<String> tags = tags();
        tags.removeAll(Arrays.asList(delete));
        prefs.edit().putStringSet(KEY, tags).apply();
        if (callBack != null) {
            callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - tags.size()));
        }
    }

    public void getTags(TagListCallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(true, new ArrayList<>(tags()));
        }
    }
}
