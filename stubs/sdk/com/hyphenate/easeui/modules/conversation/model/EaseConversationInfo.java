package com.hyphenate.easeui.modules.conversation.model;

/** Stand-in for EaseUI's EaseConversationInfo (see EaseIM): one row of the conversation list. */
public class EaseConversationInfo {
    private Object info;
    private boolean top;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
