/*
 * Holds one set of contract values as private strings, with a get and a set for each and no other
 * logic. Two parallel party triples of name, address and phone come first. They are followed by
 * address, area, two further single fields and three value pairs. Every value is text, so no field
 * is parsed or checked against its paired field.
 */
package com.up.upcbmls.entity;

public class JsonContractSPZLHT {

    /**
     * The jczf and yczf fields repeat the same name, address and phone slots, one triple per
     * prefix.
     */
    private String jczfName;
    private String jczfAddress;
    private String jczfPhone;
    private String yczfName;
    private String yczfAddress;
    private String yczfPhone;

    private String address;

    private String area;

    /**
     * zpqx and mzjqx are stored as text, so any numeric range is the caller's concern.
     */
    private String zpqx;

    private String mzjqx;

    /**
     * zj and zjdx, yj and yjdx, and wyyj and wyyjdx each pair a field with a dx-suffixed twin. The
     * twins are separate plain strings, so nothing checks that they agree, and a caller must set
     * both.
     */
    private String zj;
    private String zjdx;

    private String yj;
    private String yjdx;

    private String wyyj;
    private String wyyjdx;

    public String getJczfName() {
        return jczfName;
    }

    public void setJczfName(String jczfName) {
        this.jczfName = jczfName;
    }

    public String getJczfAddress() {
        return jczfAddress;
    }

    public void setJczfAddress(String jczfAddress) {
        this.jczfAddress = jczfAddress;
    }

    public String getJczfPhone() {
        return jczfPhone;
    }

    public void setJczfPhone(String jczfPhone) {
        this.jczfPhone = jczfPhone;
    }

    public String getYczfName() {
        return yczfName;
    }

    public void setYczfName(String yczfName) {
        this.yczfName = yczfName;
    }

    public String getYczfAddress() {
        return yczfAddress;
    }

    public void setYczfAddress(String yczfAddress) {
        this.yczfAddress = yczfAddress;
    }

    public String getYczfPhone() {
        return yczfPhone;
    }

    public void setYczfPhone(String yczfPhone) {
        this.yczfPhone = yczfPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZpqx() {
        return zpqx;
    }

    public void setZpqx(String zpqx) {
        this.zpqx = zpqx;
    }

    public String getMzjqx() {
        return mzjqx;
    }

    public void setMzjqx(String mzjqx) {
        this.mzjqx = mzjqx;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getZjdx() {
        return zjdx;
    }

    public void setZjdx(String zjdx) {
        this.zjdx = zjdx;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getYjdx() {
        return yjdx;
    }

    public void setYjdx(String yjdx) {
        this.yjdx = yjdx;
    }

    public String getWyyj() {
        return wyyj;
    }

    public void setWyyj(String wyyj) {
        this.wyyj = wyyj;
    }

    public String getWyyjdx() {
        return wyyjdx;
    }

    public void setWyyjdx(String wyyjdx) {
        this.wyyjdx = wyyjdx;
    }
}
