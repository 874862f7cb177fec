/*
 * Mutable holder of a status flag plus province and city ids. status is a primitive boolean, so it
 * reads false until set, while the ids read null.
 */
package com.up.upcbmls.entity;

public class ChangeCityEntity {
    private boolean status;
    private String provinceId;
    private String cityId;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
