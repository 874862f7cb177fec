package com.hyphenate.chat;

/** Stand-in for Easemob's EMChatRoom (see EMClient): a chat room's id and name. */
public class EMChatRoom {
    private final String id;
    private final String name;

    public EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
