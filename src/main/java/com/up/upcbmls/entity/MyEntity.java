/*
 * Holds a code string and a list of DName/DValue pairs, where the list is stored by reference and
 * unset fields read as null.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyEntity {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each pair is set and read as two independent text values, and nothing here looks up a
         * value by its name.
         */
        private String DName;
        private String DValue;

        public String getDName() {
            return DName;
        }

        public void setDName(String DName) {
            this.DName = DName;
        }

        public String getDValue() {
            return DValue;
        }

        public void setDValue(String DValue) {
            this.DValue = DValue;
        }
    }
}
