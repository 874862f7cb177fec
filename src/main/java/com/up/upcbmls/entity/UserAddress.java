/*
 * Holds one city entry as four strings: id, cityName, cityId and provinceId, each read and written
 * through plain getters and setters with no checks or conversion.
 */
package com.up.upcbmls.entity;

public class UserAddress {
    private String id;
    private String cityName;
    private String cityId;
    private String provinceId;

    public UserAddress() {
    }

    /**
     * Sets only the name and city id; id and provinceId stay null until their setters run.
     */
    public UserAddress(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
