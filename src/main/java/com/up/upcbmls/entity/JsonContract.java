/*
 * Holds one set of contract values as private strings, with a get and a set for each and no other
 * logic. Three name and phone pairs come first, prefixed zr, sr and fd, followed by address, area
 * and further terms. Every value is text, so no number, phone or area format is checked.
 */
package com.up.upcbmls.entity;

public class JsonContract {

    /**
     * Each name field sits next to the phone field with the same prefix. The two are set
     * separately, and nothing keeps them consistent.
     */
    private String zrName;
    private String zrPhone;
    private String srName;
    private String srPhone;
    private String fdName;
    private String fdPhone;
    private String address;
    private String area;
    private String syqNumber;
    private String zuqi;
    private String yuezu;
    /**
     * zrf and zrfdx are stored independently; setting one does not derive or update the other.
     */
    private String zrf;
    private String zrfdx;

    public String getZrName() {
        return zrName;
    }

    public void setZrName(String zrName) {
        this.zrName = zrName;
    }

    public String getZrPhone() {
        return zrPhone;
    }

    public void setZrPhone(String zrPhone) {
        this.zrPhone = zrPhone;
    }

    public String getSrName() {
        return srName;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }

    public String getSrPhone() {
        return srPhone;
    }

    public void setSrPhone(String srPhone) {
        this.srPhone = srPhone;
    }

    public String getFdName() {
        return fdName;
    }

    public void setFdName(String fdName) {
        this.fdName = fdName;
    }

    public String getFdPhone() {
        return fdPhone;
    }

    public void setFdPhone(String fdPhone) {
        this.fdPhone = fdPhone;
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

    public String getSyqNumber() {
        return syqNumber;
    }

    public void setSyqNumber(String syqNumber) {
        this.syqNumber = syqNumber;
    }

    public String getZuqi() {
        return zuqi;
    }

    public void setZuqi(String zuqi) {
        this.zuqi = zuqi;
    }

    public String getYuezu() {
        return yuezu;
    }

    public void setYuezu(String yuezu) {
        this.yuezu = yuezu;
    }

    public String getZrf() {
        return zrf;
    }

    public void setZrf(String zrf) {
        this.zrf = zrf;
    }

    public String getZrfdx() {
        return zrfdx;
    }

    public void setZrfdx(String zrfdx) {
        this.zrfdx = zrfdx;
    }
}
