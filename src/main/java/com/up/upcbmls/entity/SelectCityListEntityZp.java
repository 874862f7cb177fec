/*
 * Wraps a list of entries that each carry a province_id, a city_id and a city_name, all kept as
 * strings; the wrapper and the entries only store and return what is set.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class SelectCityListEntityZp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry holds its ids as strings, so numeric comparison or sorting needs parsing by the
     * caller.
     */
    public static class DataBean {
        private String province_id;
        private String city_id;
        private String city_name;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
