/*
 * Message payload for a shared shop entry with category, picture and description, which
 * ShopProvider displays. Like DetalTab, it round-trips through JSON bytes for the IM transport and
 * through a Parcel. Each write path must stay in step with its matching reader.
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
 * Registered under the object name "product:name".
 */
@MessageTag(value = "product:name", flag = 3)
public class ShopShare extends MessageContent {
    private String catgory;
    private String pic;
    private String desc;

    public String getCatgory() {
        return catgory;
    }

    public void setCatgory(String catgory) {
        this.catgory = catgory;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Sets only the category; pic and desc stay null until their setters run.
     */
    public ShopShare(String catgory) {
        this.catgory = catgory;
    }

    @Override
    public byte[] encode() {
        JSONObject object=new JSONObject();
        object.put("catgory",catgory);
        object.put("pic",pic);
        object.put("desc",desc);
        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
    public ShopShare() {
    }

    /**
     * Malformed bytes are printed and swallowed, which leaves all fields null. Keys absent from
     * the JSON also become null.
     */
    public ShopShare(byte[] data) {
        super(data);
        try {
            JSONObject object = JSON.parseObject(new String(data, "UTF-8"));
            setCatgory(object.getString("catgory"));
            setPic(object.getString("pic"));
            setDesc(object.getString("desc"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ShopShare> CREATOR = new Parcelable.Creator<ShopShare>() {
        @Override
        public ShopShare createFromParcel(Parcel source) {
            return new ShopShare(source);
        }

        @Override
        public ShopShare[] newArray(int size) {
            return new ShopShare[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,catgory);
        ParcelUtils.writeToParcel(dest,pic);
        ParcelUtils.writeToParcel(dest,desc);
    }
    /**
     * Reads catgory, pic and desc in the order writeToParcel writes them.
     */
    public ShopShare(Parcel in) {
        catgory= ParcelUtils.readFromParcel(in);
        pic= ParcelUtils.readFromParcel(in);
        desc= ParcelUtils.readFromParcel(in);
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
