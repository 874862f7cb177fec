package io.rong.imlib.model;

/** Stand-in for RongCloud's Conversation (not served by the registry): only its conversation types. */
public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
