package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Easemob's EMChatRoomManager (see EMClient): the chat rooms known locally (none until joined). */
public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    /** The room with this id, or null when it is not known locally. */
    public EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }
}
