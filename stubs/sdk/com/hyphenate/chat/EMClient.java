package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for Easemob's EMClient (the hyphenate-chat SDK is served, but its core is native code
 * for Android devices that does not run here, and no IM server is reachable). This client is
 * local to the app: login records the user, messages sent are kept in its conversations for as
 * long as the app runs, and nothing is delivered to other devices.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Logs the user in to the local client; answers onSuccess, or onError for an empty user name. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            if (callback != null) {
                callback.onError(101, "invalid user name");
            }
            return;
        }
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }
}
