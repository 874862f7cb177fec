/*
 * Holds a list of DataBean items, each with two text fields. The list is null until setData runs,
 * and getData returns the stored reference itself, so changes a caller makes to that list show
 * through later getData calls.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class NumberVipEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String count;
        private String end_time;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
