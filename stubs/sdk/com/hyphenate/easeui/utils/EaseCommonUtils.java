package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

/** Stand-in for EaseUI's EaseCommonUtils (see EaseIM): the chat type of a conversation. */
public class EaseCommonUtils {
    /** 1 for a chat with one user, 2 for a group, 3 for a chat room. */
    public static int getChatType(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return 2;
        }
        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            return 3;
        }
        return 1;
    }
}
