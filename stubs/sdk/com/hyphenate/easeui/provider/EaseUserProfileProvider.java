package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

/** Stand-in for EaseUI's EaseUserProfileProvider (see EaseIM): the app's user profiles. */
public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
