/*
 * Carries one user-name string for the chat library. encode turns it into UTF-8 JSON under
 * "userName", and the byte-array constructor parses it back. writeToParcel and the Parcel
 * constructor copy the same field through a Parcel.
 */
package com.up.upcbmls.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Chat message carrying a user name sent as a chat card.
 * Flag 3 stores the message and counts it as unread.
 */
@MessageTag(value = "Text:infoZp", flag = 3)
public class TextInfoZp extends MessageContent {
    private String userName;

    public TextInfoZp() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        object.put("userName", userName);
        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Not reached in practice, as UTF-8 support is required on every Java platform.
            return null;
        }
    }

    public TextInfoZp(byte[] data) {
        super(data);
        try {
            // Malformed JSON is only printed, leaving userName null, as does a payload lacking the
            // key.
            JSONObject object = JSON.parseObject(new String(data, "UTF-8"));
            setUserName(object.getString("userName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextInfoZp(Parcel in) {
        // Must read exactly what writeToParcel writes: one string.
        userName = ParcelUtils.readFromParcel(in);
    }

    /**
     * The Parcelable factory that rebuilds messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<TextInfoZp> CREATOR = new Parcelable.Creator<TextInfoZp>() {
        @Override
        public TextInfoZp createFromParcel(Parcel source) {
            return new TextInfoZp(source);
        }

        @Override
        public TextInfoZp[] newArray(int size) {
            return new TextInfoZp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
