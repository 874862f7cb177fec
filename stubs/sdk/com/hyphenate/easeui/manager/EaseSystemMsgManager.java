package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMConversation;

/** Stand-in for EaseUI's EaseSystemMsgManager (see EaseIM): tells the system-notice conversation apart. */
public class EaseSystemMsgManager {
    /** The id of the conversation that holds system notices. */
    public static final String SYSTEM_CONVERSATION_ID = "em_system";
    private static final EaseSystemMsgManager INSTANCE = new EaseSystemMsgManager();

    public static EaseSystemMsgManager getInstance() {
        return INSTANCE;
    }

    public boolean isSystemConversation(EMConversation conversation) {
        return conversation != null && SYSTEM_CONVERSATION_ID.equals(conversation.conversationId());
    }
}
