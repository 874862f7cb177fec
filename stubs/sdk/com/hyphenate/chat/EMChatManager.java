package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Easemob's EMChatManager (see EMClient): the local conversations and the messages sent. */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /** Nothing to load: the conversations are kept in memory. */
    public void loadAllConversations() {
    }

    /** The conversation with this id; when createIfNotExists, a new empty one of the type. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists && id != null) {
            c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Removes the conversation with this id (its messages go with it); true when there was one. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** Keeps the message in the conversation with its receiver. */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), null, true).insertMessage(message);
    }
}
