package io.rong.imkit.model;

/** Stand-in for RongCloud's UIMessage (not served by the registry): a message as the chat list shows it. */
public class UIMessage {
    private final String senderUserId;

    public UIMessage(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
