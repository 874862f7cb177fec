package com.hyphenate.easeui;

import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/** Stand-in for EaseUI's EaseIM (ease-im-kit needs the native IM core, see EMClient): the user profile provider. */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    /** The app's provider; the app sets none, so this is null. */
    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }
}
