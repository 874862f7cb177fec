/*
 * Carries a province id, city id and city name as strings; unlike UserAddress it has no id field,
 * and nothing here links the three values.
 */
package com.up.upcbmls.entity;

public class UserAddressZp {
    private String provinceId;
    private String cityId;
    private String cityName;

    public UserAddressZp() {
    }

    /**
     * Fills all three fields at once, while the no-argument constructor leaves each one null.
     */
    public UserAddressZp(String provinceId, String cityId, String cityName) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
