package com.hyphenate.easeui.domain;

/** Stand-in for EaseUI's EaseUser (see EaseIM): a user as the chat screens name them. */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    /** No nicknames are kept locally: the user name. */
    public String getNickname() {
        return username;
    }
}
