/*
 * Serializes one phone-number string for the chat library. encode writes it as UTF-8 JSON under
 * the key "phone", and the byte-array constructor reads it back. writeToParcel and the Parcel
 * constructor move the same single field through a Parcel.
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
 * Chat message carrying the phone number a chat partner shares.
 * Flag 3 stores the message and counts it as unread.
 */
@MessageTag(value = "Phone:info", flag = 3)
public class PhoneInfo extends MessageContent {
    private String phone;

    public PhoneInfo() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            return null;
        }
    }

    public PhoneInfo(byte[] data) {
        super(data);
        try {
            // On bad JSON the exception is only printed and phone stays null; a payload without
            // the key also leaves it null.
            JSONObject object = JSON.parseObject(new String(data, "UTF-8"));
            setPhone(object.getString("phone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PhoneInfo(Parcel in) {
        // Reads the one string writeToParcel writes, so both must keep the same fields in the same
        // order.
        phone = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<PhoneInfo> CREATOR = new Parcelable.Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel source) {
            return new PhoneInfo(source);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
