/*
 * Message payload for the shop-detail card: seven listing fields carried as JSON bytes for the IM
 * transport and as a Parcel for in-process handoff. encode writes the JSON keys that the byte[]
 * constructor reads back. writeToParcel writes the fields in the exact order the Parcel
 * constructor reads them, so an added field must go into both pairs at matching positions. CREATOR
 * rebuilds instances through the Parcel constructor.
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
 * Registers the type under the object name "Shop:detail"; DetalProvider's ProviderTag points at
 * this class for display.
 */
@MessageTag(value = "Shop:detail", flag = 3)
public class DetalTab extends MessageContent{
    private String imgs,rent_type,real_address,build_area,shop_name,p_type;

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    @Override
    public String toString() {
        return "DetalTab{" +
                "imgs='" + imgs + '\'' +
                ", rent_type='" + rent_type + '\'' +
                ", real_address='" + real_address + '\'' +
                ", build_area='" + build_area + '\'' +
                ", id=" + id +
                ", shop_name='" + shop_name + '\'' +
                '}';
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getReal_address() {
        return real_address;
    }

    public void setReal_address(String real_address) {
        this.real_address = real_address;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Stays 0 when never set, or when parsing fails before setId runs.
     */
    private int id;

    @Override
    public byte[] encode() {
        JSONObject object=new JSONObject();
        object.put("imgs",imgs);
        object.put("rent_type",rent_type);
        object.put("real_address",real_address);
        object.put("build_area",build_area);
        object.put("id",id);
        object.put("shop_name",shop_name);
        object.put("p_type",p_type);
        try {
            // UTF-8 is a charset every Java platform must support, so the null return path is not
            // reached in practice.
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
    public DetalTab() {
    }

    /**
     * super(data) runs first. Parse failures are printed and swallowed, which leaves unparsed
     * fields null. A missing "id" key makes getInteger return null, and unboxing it in setId
     * throws, so shop_name and p_type, which are set after it, also stay null.
     */
    public DetalTab(byte[] data) {
        super(data);
        try {
            JSONObject object = JSON.parseObject(new String(data, "UTF-8"));
            setImgs(object.getString("imgs"));
            setRent_type(object.getString("rent_type"));
            setReal_address(object.getString("real_address"));
            setBuild_area(object.getString("build_area"));
            setId(object.getInteger("id"));
            setShop_name(object.getString("shop_name"));
            setP_type(object.getString("p_type"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DetalTab> CREATOR = new Parcelable.Creator<DetalTab>() {
        @Override
        public DetalTab createFromParcel(Parcel source) {
            return new DetalTab(source);
        }

        @Override
        public DetalTab[] newArray(int size) {
            return new DetalTab[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,imgs);
        ParcelUtils.writeToParcel(dest,rent_type);
        ParcelUtils.writeToParcel(dest,real_address);
        ParcelUtils.writeToParcel(dest,build_area);
        // id is boxed here and read back with readIntFromParcel in the Parcel constructor.
        ParcelUtils.writeToParcel(dest,Integer.valueOf(id));
        ParcelUtils.writeToParcel(dest,shop_name);
        ParcelUtils.writeToParcel(dest,p_type);
    }
    /**
     * Reads in the order writeToParcel writes: imgs, rent_type, real_address, build_area, id,
     * shop_name, p_type. Any mismatch would shift every later field.
     */
    public DetalTab(Parcel in) {
        imgs= ParcelUtils.readFromParcel(in);
        rent_type= ParcelUtils.readFromParcel(in);
        real_address= ParcelUtils.readFromParcel(in);
        build_area= ParcelUtils.readFromParcel(in);
        id= ParcelUtils.readIntFromParcel(in);
        shop_name= ParcelUtils.readFromParcel(in);
        p_type= ParcelUtils.readFromParcel(in);
    }
    @Override
    public int describeContents() {
        // The payload holds no file descriptors, so no special contents flag is reported.
        return 0;
    }
}
