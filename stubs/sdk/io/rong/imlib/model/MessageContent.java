package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for RongCloud's MessageContent (not served by the registry): the body of a chat
 * message, encoded to bytes to send and rebuilt from those bytes on receipt, and Parcelable.
 */
public abstract class MessageContent implements Parcelable {
    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
